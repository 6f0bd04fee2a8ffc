/*
 * Wraps a layout whose root is a single Button, so binding needs no child lookups. inflate creates
 * the view and bind only checks it for null and casts it to Button.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.drarerex.bank.R;

public final class ItemBankActionOutlinedBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ItemBankActionOutlinedBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankActionOutlinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankActionOutlinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bank_action_outlined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankActionOutlinedBinding bind(@NonNull View rootView) {
    // With no ids to look up, the only failure bind reports itself is a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button fails here with ClassCastException.
    return new ItemBankActionOutlinedBinding((Button) rootView);
  }
}

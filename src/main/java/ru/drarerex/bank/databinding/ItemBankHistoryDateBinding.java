/*
 * Binds a layout whose root is a single TextView, so the binding has no child fields and getRoot
 * returns that TextView itself. The inflate overloads inflate R.layout.item_bank_history_date and
 * then call bind, which only checks for null and casts.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.drarerex.bank.R;

public final class ItemBankHistoryDateBinding {
  @NonNull
  private final TextView rootView;

  private ItemBankHistoryDateBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankHistoryDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankHistoryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bank_history_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankHistoryDateBinding bind(@NonNull View rootView) {
    // This null check is the only validation. A non-null root that is not a TextView fails at the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBankHistoryDateBinding((TextView) rootView);
  }
}

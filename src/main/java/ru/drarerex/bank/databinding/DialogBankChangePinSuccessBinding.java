/*
 * Binds dialog_bank_change_pin_success and keeps just its LinearLayout root, so bind checks no
 * children and cannot fail for a missing view.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.bank.R;

/** Holds the views of the dialog_bank_change_pin_success layout that the code reads. */
public final class DialogBankChangePinSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;


  private DialogBankChangePinSuccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankChangePinSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankChangePinSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because attachToRoot is false, the dialog root and not the parent is returned to bind; the
    // parent only shapes layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.dialog_bank_change_pin_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankChangePinSuccessBinding bind(@NonNull View rootView) {
    // Null input is rejected up front with a NullPointerException whose message is rootView;
    // otherwise only the LinearLayout cast can fail, with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DialogBankChangePinSuccessBinding((LinearLayout) rootView);
  }
}

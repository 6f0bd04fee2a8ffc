/*
 * Binds a layout whose root FrameLayout is also its only named view, so containerLayout and
 * getRoot return the same object. The inflate overloads end in bind, just as in the other
 * bindings, but bind does no child lookups and so never reports a missing ID.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.drarerex.bank.R;

public final class ActivityBankTransferWithPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root itself, not a child view: bind assigns the same FrameLayout to both fields.
   */
  @NonNull
  public final FrameLayout containerLayout;

  private ActivityBankTransferWithPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankTransferWithPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankTransferWithPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters. Attaching is done separately so bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_bank_transfer_with_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankTransferWithPhoneBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would produce a binding
    // whose two fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    FrameLayout containerLayout = (FrameLayout) rootView;

    return new ActivityBankTransferWithPhoneBinding((FrameLayout) rootView, containerLayout);
  }
}

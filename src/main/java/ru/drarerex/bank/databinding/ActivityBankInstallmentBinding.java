/*
 * Wraps activity_bank_installment, whose FrameLayout root is the only view kept; no child is
 * looked up, so bind never reports a missing view.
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

/**
 * The payment by installment screen: a frame (containerLayout) its steps go into.
 */
public final class ActivityBankInstallmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityBankInstallmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, which bind needs;
    // attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bank_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankInstallmentBinding bind(@NonNull View rootView) {
    // A root of any other class makes this cast throw ClassCastException.
    return new ActivityBankInstallmentBinding((FrameLayout) rootView);
  }
}

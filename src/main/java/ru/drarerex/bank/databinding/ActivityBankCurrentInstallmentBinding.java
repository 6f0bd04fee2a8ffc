/*
 * Wraps the activity_bank_current_installment layout, whose root is a FrameLayout with no child
 * views looked up, so binding reduces to one cast of the root.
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
 * The current installment screen: a frame (containerLayout) its list and detail fragments go into.
 */
public final class ActivityBankCurrentInstallmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityBankCurrentInstallmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankCurrentInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCurrentInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bank_current_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCurrentInstallmentBinding bind(@NonNull View rootView) {
    // No children are checked, so a root that is not a FrameLayout throws ClassCastException here.
    return new ActivityBankCurrentInstallmentBinding((FrameLayout) rootView);
  }
}

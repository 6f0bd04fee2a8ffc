package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.drarerex.bank.R;

public final class ActivityBankTransferCreditCardReplenishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  private ActivityBankTransferCreditCardReplenishBinding(@NonNull FrameLayout rootView,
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
  public static ActivityBankTransferCreditCardReplenishBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankTransferCreditCardReplenishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards, only when
    // requested.
    View root = inflater.inflate(R.layout.activity_bank_transfer_credit_card_replenish, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankTransferCreditCardReplenishBinding bind(@NonNull View rootView) {
    // bind fails only here or at the casts, because this binding has no child ids to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view becomes both containerLayout and the root; a root that is not a FrameLayout
    // causes a ClassCastException.
    FrameLayout containerLayout = (FrameLayout) rootView;

    return new ActivityBankTransferCreditCardReplenishBinding((FrameLayout) rootView, containerLayout);
  }
}

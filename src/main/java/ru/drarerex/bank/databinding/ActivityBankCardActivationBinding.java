/*
 * Binds the activity_bank_card_activation layout, whose root FrameLayout is the only view it
 * exposes. The inflate overloads create the view and hand it to bind, which checks for null and
 * casts; containerLayout and getRoot then return the same object.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.bank.R;

public final class ActivityBankCardActivationBinding implements ViewBinding {
  public final FrameLayout containerLayout;

  private final FrameLayout rootView;

  private ActivityBankCardActivationBinding(FrameLayout rootView,
      FrameLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityBankCardActivationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBankCardActivationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_bank_card_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBankCardActivationBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout containerLayout = (FrameLayout) rootView;

    return new ActivityBankCardActivationBinding((FrameLayout) rootView, containerLayout);
  }
}

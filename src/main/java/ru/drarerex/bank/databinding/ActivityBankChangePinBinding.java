/*
 * Wraps the activity_bank_change_pin layout, a lone FrameLayout root, in a ViewBinding; inflate
 * creates it and bind casts it, storing the one view as both rootView and containerLayout.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.bank.R;

public final class ActivityBankChangePinBinding implements ViewBinding {
  public final FrameLayout containerLayout;

  private final FrameLayout rootView;

  private ActivityBankChangePinBinding(FrameLayout rootView,
      FrameLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityBankChangePinBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBankChangePinBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflate with attachToRoot false, then addView only on request; a null parent is fine unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bank_change_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBankChangePinBinding bind(View rootView) {
    // Casting null succeeds in Java, so without this check a binding holding null views could be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout containerLayout = (FrameLayout) rootView;

    return new ActivityBankChangePinBinding((FrameLayout) rootView, containerLayout);
  }
}

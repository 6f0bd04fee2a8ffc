/*
 * Wraps the activity_bank layout, a lone FrameLayout root with no looked-up children, in a
 * ViewBinding; both inflate overloads end in bind, which null-checks and casts the root.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.bank.R;

public final class ActivityBankBinding implements ViewBinding {
  /**
   * Same object as rootView, since bind passes the root for both.
   */
  public final FrameLayout containerLayout;

  private final FrameLayout rootView;

  private ActivityBankBinding(FrameLayout rootView, FrameLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityBankBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBankBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true needs a non-null parent, as
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBankBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout containerLayout = (FrameLayout) rootView;

    return new ActivityBankBinding((FrameLayout) rootView, containerLayout);
  }
}

/*
 * Wraps the activity_sim_purchase layout, a FrameLayout root with no other bound children. inflate
 * creates the tree and hands it to bind, which casts the root and returns it through both getRoot
 * and containerLayout.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.drarerex.sim.R;

public final class ActivitySimPurchaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  private ActivitySimPurchaseBinding(@NonNull FrameLayout rootView,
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
  public static ActivitySimPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; when attachToParent is true the view is
    // added with addView, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_sim_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimPurchaseBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is rejected here with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout; rootView and containerLayout are
    // then the same object.
    FrameLayout containerLayout = (FrameLayout) rootView;

    return new ActivitySimPurchaseBinding((FrameLayout) rootView, containerLayout);
  }
}

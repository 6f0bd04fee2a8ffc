/*
 * Binds the activity_sim_activation layout, whose only bound view is its FrameLayout root. inflate
 * builds the tree and bind wraps it, with no child lookups.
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

public final class ActivitySimActivationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView. bind assigns the cast root to both fields.
   */
  @NonNull
  public final FrameLayout containerLayout;

  private ActivitySimActivationBinding(@NonNull FrameLayout rootView,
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
  public static ActivitySimActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Attaching happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sim_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimActivationBinding bind(@NonNull View rootView) {
    // Explicit null check, because no child lookup runs here that would otherwise use rootView
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup: the root itself serves as the container, and a root that is not a FrameLayout
    // throws ClassCastException here.
    FrameLayout containerLayout = (FrameLayout) rootView;

    return new ActivitySimActivationBinding((FrameLayout) rootView, containerLayout);
  }
}

/*
 * Binds the activity_auth_unauthorized_replenish layout, whose root FrameLayout is itself the
 * container. No children are looked up, so both fields refer to the same view object.
 */
package ru.drarerex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.auth.R;

public final class ActivityAuthUnauthorizedReplenishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  private ActivityAuthUnauthorizedReplenishBinding(@NonNull FrameLayout rootView,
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
  public static ActivityAuthUnauthorizedReplenishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthUnauthorizedReplenishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auth_unauthorized_replenish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthUnauthorizedReplenishBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, an explicit null check is the only guard, and it reports
    // "rootView" in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the container, so containerLayout and the value returned by getRoot are
    // the same instance.
    FrameLayout containerLayout = (FrameLayout) rootView;

    return new ActivityAuthUnauthorizedReplenishBinding((FrameLayout) rootView, containerLayout);
  }
}

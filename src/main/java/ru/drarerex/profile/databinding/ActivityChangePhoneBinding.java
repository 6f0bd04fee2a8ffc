/*
 * Wraps a view tree inflated from R.layout.activity_change_phone in an object whose final fields
 * hold the root FrameLayout and two required children, a ComposeView and a FrameLayout. Both
 * inflate overloads end in bind. bind looks up each child by id and calls the private constructor
 * only after every lookup has succeeded, so no instance exists with an unset field. A missing
 * child makes bind throw instead of returning a partial binding.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView alertComposeView;

  @NonNull
  public final FrameLayout containerLayout;

  private ActivityChangePhoneBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView alertComposeView, @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.alertComposeView = alertComposeView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params from
    // it without attaching the view. Attaching happens on the next lines only when requested, and
    // in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.alertComposeView;
      ComposeView alertComposeView = ViewBindings.findChildViewById(rootView, id);
      if (alertComposeView == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a root of any other type fails
      // here with a ClassCastException.
      return new ActivityChangePhoneBinding((FrameLayout) rootView, alertComposeView,
          containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the two ImageViews of the view_dot layout, errorImageView and foregroundImageView, under a
 * FrameLayout root. Both inflate overloads route into bind, which checks errorImageView first,
 * then foregroundImageView, and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package ru.drarerex.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.R;

public final class ViewDotBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final ImageView foregroundImageView;

  private ViewDotBinding(@NonNull FrameLayout rootView, @NonNull ImageView errorImageView,
      @NonNull ImageView foregroundImageView) {
    this.rootView = rootView;
    this.errorImageView = errorImageView;
    this.foregroundImageView = foregroundImageView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dot, parent, false);
    // Attaching requires a non-null parent; parent is still passed to inflate with attachToRoot
    // false so its layout params apply.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // If errorImageView is present but foregroundImageView is not, id equals
    // R.id.foregroundImageView at the break and the message names it.
    missingId: {
      id = R.id.errorImageView;
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.foregroundImageView;
      ImageView foregroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundImageView == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout.
      return new ViewDotBinding((FrameLayout) rootView, errorImageView, foregroundImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

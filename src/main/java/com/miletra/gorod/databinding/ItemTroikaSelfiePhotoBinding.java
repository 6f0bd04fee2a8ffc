/*
 * Gives typed access to an item layout whose ConstraintLayout root holds six required children:
 * one FrameLayout, one ImageView and four TextViews. The inflate overloads create the tree, attach
 * it only if asked, and pass it to bind. bind resolves each child by id in a fixed order and
 * throws on the first one absent. Only a fully resolved tree produces an instance, so no public
 * field of a returned binding is null.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class ItemTroikaSelfiePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout photoAction;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final TextView photoLabelTextView;

  @NonNull
  public final TextView replaceTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this, after every argument passed its check. The fields are final and are not
   * reassigned afterwards.
   */
  private ItemTroikaSelfiePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout photoAction, @NonNull ImageView photoImageView,
      @NonNull TextView photoLabelTextView, @NonNull TextView replaceTextView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.photoAction = photoAction;
    this.photoImageView = photoImageView;
    this.photoLabelTextView = photoLabelTextView;
    this.replaceTextView = replaceTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTroikaSelfiePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The root is left detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTroikaSelfiePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately by addView, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_troika_selfie_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTroikaSelfiePhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // id is updated before each lookup, so on a break it names the first missing child in the
    // order photoAction, photoImageView, photoLabelTextView, replaceTextView, subtitleTextView,
    // titleTextView.
    missingId: {
      id = R.id.photoAction;
      FrameLayout photoAction = ViewBindings.findChildViewById(rootView, id);
      if (photoAction == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.photoLabelTextView;
      TextView photoLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (photoLabelTextView == null) {
        break missingId;
      }

      id = R.id.replaceTextView;
      TextView replaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (replaceTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups. So a root that is not a
      // ConstraintLayout surfaces as ClassCastException only when no child is missing.
      return new ItemTroikaSelfiePhotoBinding((ConstraintLayout) rootView, photoAction, photoImageView,
          photoLabelTextView, replaceTextView, subtitleTextView, titleTextView);
    }
    // Converts the id to its resource name for the message, then throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

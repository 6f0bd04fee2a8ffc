/*
 * Inflates the selfie photo item layout and resolves six required views: title, subtitle and photo
 * label texts, a replace text, the photo image and a photoAction container. bind checks them in
 * that order and throws a NullPointerException naming the first id not found, so every field of a
 * built binding is non-null. The root must be a LinearLayout.
 */
package ru.drarerex.troika_confirmation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.troika_confirmation.R;

/** Holds the views of the item_troika_confirmation_selfie_photo layout that the code reads. */
public final class ItemTroikaConfirmationSelfiePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final TextView subtitleTextView;
  @NonNull
  public final TextView photoLabelTextView;
  @NonNull
  public final TextView replaceTextView;
  @NonNull
  public final ImageView photoImageView;
  /**
   * Typed as LinearLayout, so the view under photoAction must be one or a subclass. Otherwise the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout photoAction;

  private ItemTroikaConfirmationSelfiePhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView, @NonNull TextView photoLabelTextView, @NonNull TextView replaceTextView, @NonNull ImageView photoImageView, @NonNull LinearLayout photoAction) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.photoLabelTextView = photoLabelTextView;
    this.replaceTextView = replaceTextView;
    this.photoImageView = photoImageView;
    this.photoAction = photoAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTroikaConfirmationSelfiePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTroikaConfirmationSelfiePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is never attached during inflation. attachToParent is handled by addView, which
    // needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.item_troika_confirmation_selfie_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTroikaConfirmationSelfiePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break leaves the failing id in place. If
    // photoImageView alone is missing, four lookups succeed and the message names photoImageView.
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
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
      id = R.id.photoImageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }
      id = R.id.photoAction;
      // Found last, so it is only checked once the five views before it exist.
      LinearLayout photoAction = ViewBindings.findChildViewById(rootView, id);
      if (photoAction == null) {
        break missingId;
      }

      return new ItemTroikaConfirmationSelfiePhotoBinding((LinearLayout) rootView, titleTextView, subtitleTextView, photoLabelTextView, replaceTextView, photoImageView, photoAction);
    }
    // The resource name is resolved only on failure, so a successful bind never builds this
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

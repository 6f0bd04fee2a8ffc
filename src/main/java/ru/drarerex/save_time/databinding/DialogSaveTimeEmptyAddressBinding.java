/*
 * Binds the views of R.layout.dialog_save_time_empty_address to typed fields: a button, an image
 * and two text views under a ConstraintLayout root. inflate loads the layout and passes its root
 * to bind. bind looks up the four children in a fixed order and builds the holder only if all are
 * present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.save_time.R;

public final class DialogSaveTimeEmptyAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView dragImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private DialogSaveTimeEmptyAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull ImageView dragImageView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.dragImageView = dragImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveTimeEmptyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveTimeEmptyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the layout root that bind expects;
    // attachment is done below.
    View root = inflater.inflate(R.layout.dialog_save_time_empty_address, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveTimeEmptyAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this block, and the block ends in a return, so only a missing
    // view reaches the exception.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.dragImageView;
      ImageView dragImageView = ViewBindings.findChildViewById(rootView, id);
      if (dragImageView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // titleTextView is checked last, so when several views are missing the message names the
      // earliest in this order.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new DialogSaveTimeEmptyAddressBinding((ConstraintLayout) rootView, actionButton,
          dragImageView, subtitleTextView, titleTextView);
    }
    // If actionButton and dragImageView exist but subtitleTextView does not, id is
    // R.id.subtitleTextView and the message ends with its package:id/subtitleTextView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_recovery_phone_confirm layout. inflate()
 * creates the layout and calls bind(), which looks up each of four required children by id and
 * throws a NullPointerException naming the first missing one. On success the fields are final and
 * non-null, and getRoot() returns the ConstraintLayout root.
 */
package ru.drarerex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.auth.R;

/**
 * Only bind() can create instances, as the constructor is private.
 */
public final class DialogRecoveryPhoneConfirmBinding {
  /**
   * Set by casting in bind(); a root of any other view type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single button is the only action field in this binding; there is no cancel or change
   * button.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView dragImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Saves the views bind() has already verified, without checking them again.
   */
  private DialogRecoveryPhoneConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull ImageView dragImageView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.dragImageView = dragImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecoveryPhoneConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecoveryPhoneConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the optional attaching happens just below.
    View root = inflater.inflate(R.layout.dialog_recovery_phone_confirm, parent, false);
    // parent must not be null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A failure in bind() comes after attaching, so parent may already hold the root.
    return bind(root);
  }

  /**
   * Checks in field order, so with dragImageView and titleTextView both absent the message names
   * dragImageView.
   */
  @NonNull
  public static DialogRecoveryPhoneConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new DialogRecoveryPhoneConfirmBinding((ConstraintLayout) rootView, actionButton,
          dragImageView, subtitleTextView, titleTextView);
    }
    // Turns the id into its resource name, for example one ending in id/actionButton if the button
    // is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing stops a partly bound object from ever reaching the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_phone_confirm layout. inflate() creates the
 * layout and passes its root to bind(), which finds each required child by id and throws a
 * NullPointerException naming the first one it cannot locate. After that every public field is
 * final and non-null, and getRoot() returns the ConstraintLayout root.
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
 * The private constructor leaves bind() as the only factory for instances.
 */
public final class DialogPhoneConfirmBinding {
  /**
   * Obtained by casting in bind(), so a non-ConstraintLayout root fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * changePhoneButton is the field in which this layout differs from dialog_phone_already_exists,
   * which has cancelButton instead.
   */
  @NonNull
  public final Button changePhoneButton;

  @NonNull
  public final ImageView dragImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores references already checked by bind(), and does not check them a second time.
   */
  private DialogPhoneConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull Button changePhoneButton,
      @NonNull ImageView dragImageView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.changePhoneButton = changePhoneButton;
    this.dragImageView = dragImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching depends only on the flag below.
    View root = inflater.inflate(R.layout.dialog_phone_confirm, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // If binding throws, the root has already been added to parent when attachToParent is true.
    return bind(root);
  }

  /**
   * Children are checked in field order. If changePhoneButton and subtitleTextView are both
   * missing, only changePhoneButton is reported.
   */
  @NonNull
  public static DialogPhoneConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.changePhoneButton;
      Button changePhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneButton == null) {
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

      // Reached only when none of the five lookups returned null.
      return new DialogPhoneConfirmBinding((ConstraintLayout) rootView, actionButton,
          changePhoneButton, dragImageView, subtitleTextView, titleTextView);
    }
    // Produces the readable resource name for the message, for example one ending in
    // id/titleTextView when that is the view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

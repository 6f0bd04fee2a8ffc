/*
 * Holds typed references to the views of the dialog_phone_already_exists layout. inflate() creates
 * the layout and delegates to bind(), which looks up each required child by id and throws a
 * NullPointerException naming the first one absent. A successful bind gives an object whose final
 * fields never change, and getRoot() returns the ConstraintLayout root.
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
 * bind() is the only way to create an instance, since the constructor is private.
 */
public final class DialogPhoneAlreadyExistsBinding {
  /**
   * Comes from casting the view given to bind(), which throws ClassCastException if the layout
   * root is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is assigned once in the constructor and is never null after a
   * successful bind().
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView dragImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Trusts bind() to pass only non-null views and does not check them again.
   */
  private DialogPhoneAlreadyExistsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull Button cancelButton, @NonNull ImageView dragImageView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.dragImageView = dragImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneAlreadyExistsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneAlreadyExistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; parent only informs the layout params.
    View root = inflater.inflate(R.layout.dialog_phone_already_exists, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so a binding failure leaves the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Lookups follow field order. With cancelButton and titleTextView both missing, the message
   * names cancelButton, the earlier of the two.
   */
  @NonNull
  public static DialogPhoneAlreadyExistsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      // Reached only after all five views were found.
      return new DialogPhoneAlreadyExistsBinding((ConstraintLayout) rootView, actionButton,
          cancelButton, dragImageView, subtitleTextView, titleTextView);
    }
    // Resolves the id to its full resource name, for example one ending in id/dragImageView if
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing ensures a binding is never returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

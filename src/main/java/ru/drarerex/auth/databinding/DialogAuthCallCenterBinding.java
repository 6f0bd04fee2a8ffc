/*
 * Holds typed references to the views of the dialog_auth_call_center layout. inflate() creates the
 * layout and hands its root to bind(), which checks each required child by id and throws a
 * NullPointerException with the name of the first missing one. Otherwise it builds an instance
 * whose final fields never change, with getRoot() returning the ConstraintLayout root.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.auth.R;

/**
 * The constructor is private, so bind() is the only way to get an instance.
 */
public final class DialogAuthCallCenterBinding {
  /**
   * Set from a cast in bind(); a root view that is not a ConstraintLayout throws
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Barrier is a ConstraintLayout helper that draws nothing, but bind() still requires it like the
   * visible views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView phone;

  /**
   * Assigns the already-checked views directly, without repeating bind()'s null checks.
   */
  private DialogAuthCallCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull Barrier barrier, @NonNull Button cancelButton,
      @NonNull ImageView image, @NonNull TextView phone) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.barrier = barrier;
    this.cancelButton = cancelButton;
    this.image = image;
    this.phone = phone;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthCallCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthCallCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the flag below decides whether it
    // is attached.
    View root = inflater.inflate(R.layout.dialog_auth_call_center, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in the order actionButton, barrier, cancelButton, image, phone. If barrier and phone
   * are both missing, the error names barrier, because it is checked first.
   */
  @NonNull
  public static DialogAuthCallCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Only reached when all five lookups returned a view.
      return new DialogAuthCallCenterBinding((ConstraintLayout) rootView, actionButton, barrier,
          cancelButton, image, phone);
    }
    // The resource name makes the message readable, for example one ending in id/phone when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails immediately rather than returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

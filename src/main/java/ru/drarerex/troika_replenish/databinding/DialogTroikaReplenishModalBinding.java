/*
 * Gives typed access to the dialog_troika_replenish_modal layout's action and cancel controls,
 * drag handle, title and subtitle. Callers either inflate or bind an existing view. bind looks up
 * the five children in turn and returns an instance holding them. It throws as soon as one is
 * absent, so a returned object never has a null field.
 */
package ru.drarerex.troika_replenish.databinding;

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

import ru.drarerex.troika_replenish.R;

public final class DialogTroikaReplenishModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Held as a TextView, not a Button, so code using it can rely only on TextView behaviour.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView dragImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private DialogTroikaReplenishModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull TextView cancelButton,
      @NonNull ImageView dragImageView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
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
  public static DialogTroikaReplenishModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTroikaReplenishModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_troika_replenish_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTroikaReplenishModalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The check order decides which id is reported. If both actionButton and titleTextView are
      // missing, only actionButton is named, because the first break ends the block.
      id = R.id.actionButton;
      // The lookup result is assigned to the declared type. A view with this id but an unrelated
      // class fails with a ClassCastException here, not with the missing-view exception.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a ConstraintLayout; this cast runs only after all five lookups have
      // succeeded.
      return new DialogTroikaReplenishModalBinding((ConstraintLayout) rootView, actionButton,
          cancelButton, dragImageView, subtitleTextView, titleTextView);
    }
    // Reached only through a break, with id naming the first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

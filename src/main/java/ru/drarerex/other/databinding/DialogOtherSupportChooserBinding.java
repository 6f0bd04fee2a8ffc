/*
 * Wraps an inflated dialog layout and exposes eleven of its views as typed, non-null public
 * fields. Both inflate overloads end in bind, which looks up each id beneath the root in a fixed
 * order. Only after every lookup succeeds does bind call the private constructor, so a binding
 * that is returned never has a missing field. A layout lacking any of the ids makes bind throw
 * instead, and the root itself must be a LinearLayout because bind casts it.
 */
package ru.drarerex.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.other.R;

public final class DialogOtherSupportChooserBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that was handed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and set once by the constructor, so callers can use them without
   * null checks.
   */
  @NonNull
  public final TextView bankDescriptionTextView;

  @NonNull
  public final ImageView bankImageView;

  @NonNull
  public final ConstraintLayout bankLayout;

  @NonNull
  public final TextView bankScheduleTextView;

  @NonNull
  public final TextView bankTitleTextView;

  @NonNull
  public final ImageView dragImageView;

  @NonNull
  public final TextView livetexDescriptionTextView;

  @NonNull
  public final ImageView livetexImageView;

  @NonNull
  public final ConstraintLayout livetexLayout;

  @NonNull
  public final TextView livetexTitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind is the only way to get an instance, and bind only calls it once every
   * argument has been found.
   */
  private DialogOtherSupportChooserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankDescriptionTextView, @NonNull ImageView bankImageView,
      @NonNull ConstraintLayout bankLayout, @NonNull TextView bankScheduleTextView,
      @NonNull TextView bankTitleTextView, @NonNull ImageView dragImageView,
      @NonNull TextView livetexDescriptionTextView, @NonNull ImageView livetexImageView,
      @NonNull ConstraintLayout livetexLayout, @NonNull TextView livetexTitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bankDescriptionTextView = bankDescriptionTextView;
    this.bankImageView = bankImageView;
    this.bankLayout = bankLayout;
    this.bankScheduleTextView = bankScheduleTextView;
    this.bankTitleTextView = bankTitleTextView;
    this.dragImageView = dragImageView;
    this.livetexDescriptionTextView = livetexDescriptionTextView;
    this.livetexImageView = livetexImageView;
    this.livetexLayout = livetexLayout;
    this.livetexTitleTextView = livetexTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherSupportChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherSupportChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root and not the parent. The
    // parent is still passed so it can supply layout params for that root.
    View root = inflater.inflate(R.layout.dialog_other_support_chooser, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is then
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherSupportChooserBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the id that failed,
    // which the error message below reports.
    int id;
    // The first null lookup breaks out of this labeled block and skips the return. Because lookups
    // run in the listed order, only the first missing id is reported. For example, if
    // bankDescriptionTextView is found but bankImageView is not, id equals R.id.bankImageView at
    // the break.
    missingId: {
      id = R.id.bankDescriptionTextView;
      // findChildViewById searches beneath the root, not the root itself, and gives null when the
      // root is not a ViewGroup.
      TextView bankDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.bankImageView;
      ImageView bankImageView = ViewBindings.findChildViewById(rootView, id);
      if (bankImageView == null) {
        break missingId;
      }

      id = R.id.bankLayout;
      ConstraintLayout bankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.bankScheduleTextView;
      TextView bankScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankScheduleTextView == null) {
        break missingId;
      }

      id = R.id.bankTitleTextView;
      TextView bankTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankTitleTextView == null) {
        break missingId;
      }

      id = R.id.dragImageView;
      ImageView dragImageView = ViewBindings.findChildViewById(rootView, id);
      if (dragImageView == null) {
        break missingId;
      }

      id = R.id.livetexDescriptionTextView;
      TextView livetexDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (livetexDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.livetexImageView;
      ImageView livetexImageView = ViewBindings.findChildViewById(rootView, id);
      if (livetexImageView == null) {
        break missingId;
      }

      id = R.id.livetexLayout;
      ConstraintLayout livetexLayout = ViewBindings.findChildViewById(rootView, id);
      if (livetexLayout == null) {
        break missingId;
      }

      id = R.id.livetexTitleTextView;
      TextView livetexTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (livetexTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new DialogOtherSupportChooserBinding((LinearLayout) rootView, bankDescriptionTextView,
          bankImageView, bankLayout, bankScheduleTextView, bankTitleTextView, dragImageView,
          livetexDescriptionTextView, livetexImageView, livetexLayout, livetexTitleTextView,
          titleTextView);
    }
    // Turns the numeric id into its full resource name, in the package:id/entry form, so the
    // message names the view. In the case traced above it ends in id/bankImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

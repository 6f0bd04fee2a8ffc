/*
 * Binds the views of R.layout.dialog_save_time_error to typed fields: an action text, a barrier, a
 * body text, an image and a title text under a ConstraintLayout root. inflate loads the layout and
 * passes its root to bind. bind looks up the five children in order and stops at the first absent
 * one with a NullPointerException naming its id. It builds the holder only when all five are
 * found.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.save_time.R;

public final class DialogSaveTimeErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTextView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other children, yet bind requires it
   * like any visible view, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTextView;

  private DialogSaveTimeErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionTextView, @NonNull Barrier barrier, @NonNull TextView bodyTextView,
      @NonNull ImageView imageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
    this.barrier = barrier;
    this.bodyTextView = bodyTextView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveTimeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveTimeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; the layout's own root comes back,
    // which is what bind casts.
    View root = inflater.inflate(R.layout.dialog_save_time_error, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveTimeErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on a break it holds the id of the view that was missing.
    missingId: {
      id = R.id.actionTextView;
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.barrier;
      // The lookup matches by id; a view with this id that is not a Barrier throws
      // ClassCastException on assignment instead of reaching the error below.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, even when
      // all five children exist.
      return new DialogSaveTimeErrorBinding((ConstraintLayout) rootView, actionTextView, barrier,
          bodyTextView, imageView, titleTextView);
    }
    // For example, with actionTextView and barrier present and bodyTextView absent, id is
    // R.id.bodyTextView and the message ends with its package:id/bodyTextView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

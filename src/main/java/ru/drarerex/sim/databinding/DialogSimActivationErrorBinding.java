/*
 * Holds direct references to the views of the dialog_sim_activation_error layout, which is rooted
 * at a ConstraintLayout. inflate builds the tree and passes it to bind. bind looks up
 * dragImageView, shortLayout, subtitleTextView and titleTextView in that order and throws at the
 * first absent one, so a returned object always has all four set. The root has no public field; it
 * is reachable only through getRoot.
 */
package ru.drarerex.sim.databinding;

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

import ru.drarerex.sim.R;

public final class DialogSimActivationErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dragImageView;

  @NonNull
  public final LinearLayout shortLayout;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private DialogSimActivationErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dragImageView, @NonNull LinearLayout shortLayout,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dragImageView = dragImageView;
    this.shortLayout = shortLayout;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimActivationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only shapes the layout params. With attachToParent true it must be
   * non-null, because the root is added by hand rather than by the inflater.
   */
  @NonNull
  public static DialogSimActivationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sim_activation_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Missing ids take the labelled-break path. A view of the wrong type fails earlier, with
   * ClassCastException from its cast.
   */
  @NonNull
  public static DialogSimActivationErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dragImageView;
      ImageView dragImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dragImageView == null) {
        break missingId;
      }

      id = R.id.shortLayout;
      LinearLayout shortLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shortLayout == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException and not with a missing-id error.
      return new DialogSimActivationErrorBinding((ConstraintLayout) rootView, dragImageView,
          shortLayout, subtitleTextView, titleTextView);
    }
    // id still holds the lookup that broke out. Its full resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

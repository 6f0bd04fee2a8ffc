/*
 * Holds direct references to the views of the dialog_sim_package_next_step layout, which is rooted
 * at a ConstraintLayout. It exposes five views found below the root, including a StateView.
 * inflate builds the tree and passes it to bind. bind looks up actionStateView, dragImageView,
 * shortLayout, subtitleTextView and titleTextView in that order. It then either returns an object
 * with every field set or throws naming the first id it could not find.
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

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.sim.R;

public final class DialogSimPackageNextStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved by a cast to the StateView class from core_ui. A different view type with this id
   * causes ClassCastException in bind, not a missing-id error.
   */
  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final ImageView dragImageView;

  @NonNull
  public final LinearLayout shortLayout;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private DialogSimPackageNextStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateView actionStateView, @NonNull ImageView dragImageView,
      @NonNull LinearLayout shortLayout, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionStateView = actionStateView;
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
  public static DialogSimPackageNextStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params to the inflater. When attachToParent is true it must be
   * non-null, since addView is then called on it.
   */
  @NonNull
  public static DialogSimPackageNextStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sim_package_next_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first lookup that returns null. id is then left holding that id, which names the
   * missing view in the thrown message.
   */
  @NonNull
  public static DialogSimPackageNextStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionStateView;
      StateView actionStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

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

      // Reached only when all five lookups succeeded. The root is cast here, so a root that is not
      // a ConstraintLayout throws ClassCastException at this point.
      return new DialogSimPackageNextStepBinding((ConstraintLayout) rootView, actionStateView,
          dragImageView, shortLayout, subtitleTextView, titleTextView);
    }
    // Only a break reaches this line. The full resource name of the failed id completes the
    // NullPointerException message, so no partly filled object is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

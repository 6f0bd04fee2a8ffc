/*
 * Binds the view_achievement_block layout, a LinearLayout root with nine looked-up children, among
 * them a RecyclerView and two ConstraintLayout containers. inflate builds the tree and passes it
 * to bind. bind checks the children in a fixed order, throws on the first missing one, and
 * otherwise builds the object. The favourite field is the root itself cast to LinearLayout, so
 * favourite and getRoot refer to the same view.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class ViewAchievementBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout activeLayout;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final TextView emptySubtitleTextView;

  /**
   * Not a separate child. bind fills it with the root view, so changes made through this field
   * apply to the whole block.
   */
  @NonNull
  public final LinearLayout favourite;

  @NonNull
  public final ConstraintLayout inactiveLayout;

  @NonNull
  public final TextView lockSubtitleTextView;

  @NonNull
  public final TextView lockTitleTextView;

  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind's checks always precede construction. Each field keeps the reference it is
   * given here.
   */
  private ViewAchievementBlockBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout activeLayout, @NonNull ImageView emptyImageView,
      @NonNull TextView emptySubtitleTextView, @NonNull LinearLayout favourite,
      @NonNull ConstraintLayout inactiveLayout, @NonNull TextView lockSubtitleTextView,
      @NonNull TextView lockTitleTextView, @NonNull TextView moreTextView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.activeLayout = activeLayout;
    this.emptyImageView = emptyImageView;
    this.emptySubtitleTextView = emptySubtitleTextView;
    this.favourite = favourite;
    this.inactiveLayout = inactiveLayout;
    this.lockSubtitleTextView = lockSubtitleTextView;
    this.lockTitleTextView = lockTitleTextView;
    this.moreTextView = moreTextView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAchievementBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAchievementBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching happens only through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_achievement_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAchievementBlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // id is set before every lookup so that a break leaves it naming the first missing child. For
    // example, with recyclerView and titleTextView both absent, recyclerView is reported.
    missingId: {
      id = R.id.activeLayout;
      ConstraintLayout activeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeLayout == null) {
        break missingId;
      }

      id = R.id.emptyImageView;
      ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.emptySubtitleTextView;
      TextView emptySubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitleTextView == null) {
        break missingId;
      }

      // Takes the root rather than looking up an id, so no missing-view check applies here.
      // Because the cast sits between lookups, a root that is not a LinearLayout fails only after
      // activeLayout, emptyImageView and emptySubtitleTextView were found, and before
      // inactiveLayout is checked.
      LinearLayout favourite = (LinearLayout) rootView;

      id = R.id.inactiveLayout;
      ConstraintLayout inactiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (inactiveLayout == null) {
        break missingId;
      }

      id = R.id.lockSubtitleTextView;
      TextView lockSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (lockSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.lockTitleTextView;
      TextView lockTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (lockTitleTextView == null) {
        break missingId;
      }

      id = R.id.moreTextView;
      TextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. It is the same object as favourite, so
      // the constructor receives it twice.
      return new ViewAchievementBlockBinding((LinearLayout) rootView, activeLayout, emptyImageView,
          emptySubtitleTextView, favourite, inactiveLayout, lockSubtitleTextView, lockTitleTextView,
          moreTextView, recyclerView, titleTextView);
    }
    // Turns the id into its resource name for the message and throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

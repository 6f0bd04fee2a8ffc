/*
 * Holds typed references to the views of item_le_click_card_comment, a ConstraintLayout with
 * twelve required children, among them two Barrier helpers, a SimpleRatingBar and an
 * ExpandableTextView. Both inflate overloads end in bind, which looks up the twelve children by id
 * in field order. It passes them to the private constructor only when all were found. A missing id
 * throws NullPointerException carrying its resource name, so no partial binding is ever returned.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.ExpandableTextView;
import ru.drarerex.core_ui.widgets.custom_views.SimpleRatingBar;
import ru.drarerex.le_click.R;

public final class ItemLeClickCardCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  /**
   * A ConstraintLayout layout helper rather than visible content, yet it is required like any
   * other view; bind fails if its id is absent.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  /**
   * Typed as ExpandableTextView, so a plain TextView under this id makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final ExpandableTextView commentTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView minusesImageView;

  @NonNull
  public final LinearLayout minusesLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView plusesImageView;

  @NonNull
  public final LinearLayout plusesLayout;

  /**
   * A SimpleRatingBar rather than the platform RatingBar; the cast in bind requires exactly this
   * class or a subclass.
   */
  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final ImageView reportImageView;

  /**
   * Private, so instances exist only after bind has checked all twelve children.
   */
  private ItemLeClickCardCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull Barrier barrier1, @NonNull Barrier barrier2,
      @NonNull ExpandableTextView commentTextView, @NonNull TextView dateTextView,
      @NonNull ImageView minusesImageView, @NonNull LinearLayout minusesLayout,
      @NonNull TextView nameTextView, @NonNull ImageView plusesImageView,
      @NonNull LinearLayout plusesLayout, @NonNull SimpleRatingBar ratingBar,
      @NonNull ImageView reportImageView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.commentTextView = commentTextView;
    this.dateTextView = dateTextView;
    this.minusesImageView = minusesImageView;
    this.minusesLayout = minusesLayout;
    this.nameTextView = nameTextView;
    this.plusesImageView = plusesImageView;
    this.plusesLayout = plusesLayout;
    this.ratingBar = ratingBar;
    this.reportImageView = reportImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeClickCardCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeClickCardCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout root; attaching via addView afterwards
    // means a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_le_click_card_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeClickCardCommentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Any failed check breaks to the throw below, where id names the first missing child in field
    // order, avatarImageView first and reportImageView last.
    missingId: {
      id = R.id.avatarImageView;
      ImageView avatarImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.barrier1;
      // Barriers are found by id the same way as ordinary views, and a null here stops the search
      // before barrier2 is tried.
      Barrier barrier1 = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      // A view of another class under this id throws ClassCastException here, before the null
      // check runs.
      ExpandableTextView commentTextView = (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.minusesImageView;
      ImageView minusesImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (minusesImageView == null) {
        break missingId;
      }

      id = R.id.minusesLayout;
      LinearLayout minusesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (minusesLayout == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.plusesImageView;
      ImageView plusesImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (plusesImageView == null) {
        break missingId;
      }

      id = R.id.plusesLayout;
      LinearLayout plusesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (plusesLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The cast requires SimpleRatingBar, so another rating widget under this id fails with
      // ClassCastException.
      SimpleRatingBar ratingBar = (SimpleRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reportImageView;
      ImageView reportImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reportImageView == null) {
        break missingId;
      }

      // All twelve locals are non-null here; the root is cast to ConstraintLayout only now, after
      // every lookup succeeded.
      return new ItemLeClickCardCommentBinding((ConstraintLayout) rootView, avatarImageView,
          barrier1, barrier2, commentTextView, dateTextView, minusesImageView, minusesLayout,
          nameTextView, plusesImageView, plusesLayout, ratingBar, reportImageView);
    }
    // getResourceName turns the int id into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated comment-card layout so callers reach its thirteen child views through final
 * fields instead of repeated lookups. Both inflate overloads build the tree from
 * R.layout.item_goods_card_comment and pass it to bind. bind is the one place the fields are
 * resolved, and it can also be called directly on a tree inflated elsewhere. Every field is set
 * once in the private constructor and never reassigned, so a binding stays tied to one root for
 * its whole life.
 */
package ru.drarerex.goods.databinding;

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
import ru.drarerex.goods.R;

public final class ItemGoodsCardCommentBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and exposed only through getRoot, typed as the
   * ConstraintLayout the layout must have at its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  /**
   * The barriers carry no content, but they are still bound as required views. A layout that lacks
   * either barrier id makes bind throw.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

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

  @NonNull
  public final TextView purchaseInfoTextView;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final ImageView reportImageView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments ever
   * arrives null.
   */
  private ItemGoodsCardCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImageView,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2, @NonNull ExpandableTextView commentTextView,
      @NonNull TextView dateTextView, @NonNull ImageView minusesImageView,
      @NonNull LinearLayout minusesLayout, @NonNull TextView nameTextView,
      @NonNull ImageView plusesImageView, @NonNull LinearLayout plusesLayout,
      @NonNull TextView purchaseInfoTextView, @NonNull SimpleRatingBar ratingBar,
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
    this.purchaseInfoTextView = purchaseInfoTextView;
    this.ratingBar = ratingBar;
    this.reportImageView = reportImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCardCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false means the root gets no layout params from a container. Use the
    // three-argument overload when the view will sit inside a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCardCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step because inflating with attachToRoot true would return the parent, not
    // the item root that bind expects.
    View root = inflater.inflate(R.layout.item_goods_card_comment, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCardCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every failed lookup jumps out of this labeled block to one shared error path, with id still
    // holding the lookup that failed. Reaching the return inside the block means all thirteen
    // views were found.
    missingId: {
      id = R.id.avatarImageView;
      // findChildViewById searches below rootView and returns null when no view with this id
      // exists there. If a view has the id but a different type, the assignment fails with
      // ClassCastException instead.
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      ExpandableTextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.minusesImageView;
      ImageView minusesImageView = ViewBindings.findChildViewById(rootView, id);
      if (minusesImageView == null) {
        break missingId;
      }

      id = R.id.minusesLayout;
      LinearLayout minusesLayout = ViewBindings.findChildViewById(rootView, id);
      if (minusesLayout == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.plusesImageView;
      ImageView plusesImageView = ViewBindings.findChildViewById(rootView, id);
      if (plusesImageView == null) {
        break missingId;
      }

      id = R.id.plusesLayout;
      LinearLayout plusesLayout = ViewBindings.findChildViewById(rootView, id);
      if (plusesLayout == null) {
        break missingId;
      }

      id = R.id.purchaseInfoTextView;
      TextView purchaseInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseInfoTextView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reportImageView;
      ImageView reportImageView = ViewBindings.findChildViewById(rootView, id);
      if (reportImageView == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout. Binding any other kind
      // of tree throws ClassCastException here.
      return new ItemGoodsCardCommentBinding((ConstraintLayout) rootView, avatarImageView, barrier1,
          barrier2, commentTextView, dateTextView, minusesImageView, minusesLayout, nameTextView,
          plusesImageView, plusesLayout, purchaseInfoTextView, ratingBar, reportImageView);
    }
    // Turns the numeric id into its resource name for the message. For example, if barrier1 and
    // dateTextView are both absent, only barrier1 is reported, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

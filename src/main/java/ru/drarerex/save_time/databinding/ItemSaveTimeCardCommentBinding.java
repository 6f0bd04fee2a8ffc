/*
 * Binds the comment card item layout. It keeps typed references to the comment's author name,
 * date, avatar, rating, purchase info and comment text, plus the pluses and minuses rows and two
 * constraint barriers. The view is obtained through inflate, which ends in bind, or through bind
 * on a view already inflated. bind requires all twelve children. It looks them up in a fixed order
 * and throws on the first one that is absent, naming it by resource name. Once built, the binding
 * keeps the same references for the life of the root view.
 */
package ru.drarerex.save_time.databinding;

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
import ru.drarerex.save_time.R;

public final class ItemSaveTimeCardCommentBinding implements ViewBinding {
  /**
   * The root, typed as a ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  /**
   * Both barriers are constraint helpers, yet bind treats them as required, so removing either
   * from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  /**
   * Typed as ExpandableTextView. If the layout declares this id on a plain TextView, bind fails on
   * the implicit cast rather than with the missing-view message.
   */
  @NonNull
  public final ExpandableTextView commentTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView minusesImageView;

  /**
   * Container for the minuses row. It is looked up like the other children, so bind needs it to
   * exist even when a comment has no minuses to show.
   */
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

  /**
   * Typed as SimpleRatingBar, so the view with this id in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final SimpleRatingBar ratingBar;

  /**
   * Private so that only bind, after finding every child, can create an instance.
   */
  private ItemSaveTimeCardCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull Barrier barrier1, @NonNull Barrier barrier2,
      @NonNull ExpandableTextView commentTextView, @NonNull TextView dateTextView,
      @NonNull ImageView minusesImageView, @NonNull LinearLayout minusesLayout,
      @NonNull TextView nameTextView, @NonNull ImageView plusesImageView,
      @NonNull LinearLayout plusesLayout, @NonNull TextView purchaseInfoTextView,
      @NonNull SimpleRatingBar ratingBar) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveTimeCardCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveTimeCardCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the inflated root, not the parent, while still letting the
    // parent supply LayoutParams.
    View root = inflater.inflate(R.layout.item_save_time_card_comment, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveTimeCardCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first. A break out of this labeled block therefore leaves id at
    // the child that was missing, and the code below reports it.
    missingId: {
      id = R.id.avatarImageView;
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
      // findChildViewById searches only rootView's descendants and returns null when no descendant
      // has the id.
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

      // Requires the layout's root element to be a ConstraintLayout; a different root throws
      // ClassCastException.
      return new ItemSaveTimeCardCommentBinding((ConstraintLayout) rootView, avatarImageView,
          barrier1, barrier2, commentTextView, dateTextView, minusesImageView, minusesLayout,
          nameTextView, plusesImageView, plusesLayout, purchaseInfoTextView, ratingBar);
    }
    // Reached only on a break. For example, if ratingBar is absent but every earlier view exists,
    // id is still R.id.ratingBar here. The message then ends with that view's package:type/entry
    // resource name. When several views are missing, only the first in the lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

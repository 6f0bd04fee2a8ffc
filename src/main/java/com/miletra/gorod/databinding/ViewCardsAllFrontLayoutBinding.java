/*
 * Binds the view tree inflated from view_cards_all_front_layout to typed, final references, in the
 * same way as the back-side binding. inflate builds the tree and passes its root to bind. bind
 * checks each required child in a fixed order and throws a NullPointerException naming the first
 * one missing. The root FrameLayout is both getRoot and flipFrontLayout. Unlike the back side, the
 * root is cast after the first lookup and before the rest, so a bad root is found early.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class ViewCardsAllFrontLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; flipFrontLayout refers to this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares its id with a child of the back layout; each binding finds it only within its own tree.
   */
  @NonNull
  public final FrameLayout codeImageView;

  @NonNull
  public final FrameLayout flipFrontLayout;

  @NonNull
  public final TextView frontCardNumberTextView;

  @NonNull
  public final ImageView frontCircle;

  @NonNull
  public final ImageView frontCircleIconImageView;

  @NonNull
  public final ImageView frontCodeImageView;

  @NonNull
  public final TextView frontFeedBackDescriptionTextView;

  @NonNull
  public final TextView frontFeedBackTextView;

  @NonNull
  public final TextView frontHintTextView;

  @NonNull
  public final ImageView frontLogoImageView;

  /**
   * Private, so instances come only from bind, after every reference has been checked.
   */
  private ViewCardsAllFrontLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout codeImageView, @NonNull FrameLayout flipFrontLayout,
      @NonNull TextView frontCardNumberTextView, @NonNull ImageView frontCircle,
      @NonNull ImageView frontCircleIconImageView, @NonNull ImageView frontCodeImageView,
      @NonNull TextView frontFeedBackDescriptionTextView, @NonNull TextView frontFeedBackTextView,
      @NonNull TextView frontHintTextView, @NonNull ImageView frontLogoImageView) {
    this.rootView = rootView;
    this.codeImageView = codeImageView;
    this.flipFrontLayout = flipFrontLayout;
    this.frontCardNumberTextView = frontCardNumberTextView;
    this.frontCircle = frontCircle;
    this.frontCircleIconImageView = frontCircleIconImageView;
    this.frontCodeImageView = frontCodeImageView;
    this.frontFeedBackDescriptionTextView = frontFeedBackDescriptionTextView;
    this.frontFeedBackTextView = frontFeedBackTextView;
    this.frontHintTextView = frontHintTextView;
    this.frontLogoImageView = frontLogoImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardsAllFrontLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardsAllFrontLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root, which bind needs;
    // when attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.view_cards_all_front_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardsAllFrontLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the first missing
    // child.
    int id;
    missingId: {
      id = R.id.codeImageView;
      // Checked first, so a layout lacking this child fails before any front-prefixed view is
      // looked up.
      FrameLayout codeImageView = ViewBindings.findChildViewById(rootView, id);
      if (codeImageView == null) {
        break missingId;
      }

      // Cast between lookups: a root that is not a FrameLayout throws ClassCastException here,
      // after codeImageView is found but before the other eight children are checked.
      FrameLayout flipFrontLayout = (FrameLayout) rootView;

      id = R.id.frontCardNumberTextView;
      // findChildViewById looks only below rootView, which is why the root itself is taken by cast
      // rather than by id.
      TextView frontCardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (frontCardNumberTextView == null) {
        break missingId;
      }

      id = R.id.frontCircle;
      ImageView frontCircle = ViewBindings.findChildViewById(rootView, id);
      if (frontCircle == null) {
        break missingId;
      }

      id = R.id.frontCircleIconImageView;
      ImageView frontCircleIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (frontCircleIconImageView == null) {
        break missingId;
      }

      id = R.id.frontCodeImageView;
      ImageView frontCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (frontCodeImageView == null) {
        break missingId;
      }

      id = R.id.frontFeedBackDescriptionTextView;
      TextView frontFeedBackDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (frontFeedBackDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.frontFeedBackTextView;
      TextView frontFeedBackTextView = ViewBindings.findChildViewById(rootView, id);
      if (frontFeedBackTextView == null) {
        break missingId;
      }

      id = R.id.frontHintTextView;
      TextView frontHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (frontHintTextView == null) {
        break missingId;
      }

      id = R.id.frontLogoImageView;
      ImageView frontLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (frontLogoImageView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the same root is passed both as rootView and
      // as flipFrontLayout.
      return new ViewCardsAllFrontLayoutBinding((FrameLayout) rootView, codeImageView,
          flipFrontLayout, frontCardNumberTextView, frontCircle, frontCircleIconImageView,
          frontCodeImageView, frontFeedBackDescriptionTextView, frontFeedBackTextView,
          frontHintTextView, frontLogoImageView);
    }
    // Reached only by a break; for example, with frontHintTextView missing, id still holds that id
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view tree inflated from view_cards_all_back_layout to typed, final references. The
 * inflate overloads create the tree and pass its root to bind. bind looks up each required child
 * by id and builds the holder. The lookups run in a fixed order inside one labeled block, so the
 * first absent child stops the search and is the one named in the thrown NullPointerException. The
 * root must be a FrameLayout, and it is exposed twice: through getRoot and as flipBackLayout.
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

public final class ViewCardsAllBackLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, and the same object as flipBackLayout, because bind casts the one
   * root view into both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView backCardNumberTextView;

  @NonNull
  public final ImageView backCircle;

  @NonNull
  public final ImageView backCircleIconImageView;

  @NonNull
  public final ImageView backCodeImageView;

  @NonNull
  public final TextView backFeedBackDescriptionTextView;

  @NonNull
  public final TextView backFeedBackTextView;

  @NonNull
  public final TextView backHintTextView;

  @NonNull
  public final ImageView backLogoImageView;

  /**
   * Typed as a FrameLayout container rather than an image view; the front-side binding looks up
   * this same id in its own layout.
   */
  @NonNull
  public final FrameLayout codeImageView;

  @NonNull
  public final FrameLayout flipBackLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewCardsAllBackLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView backCardNumberTextView, @NonNull ImageView backCircle,
      @NonNull ImageView backCircleIconImageView, @NonNull ImageView backCodeImageView,
      @NonNull TextView backFeedBackDescriptionTextView, @NonNull TextView backFeedBackTextView,
      @NonNull TextView backHintTextView, @NonNull ImageView backLogoImageView,
      @NonNull FrameLayout codeImageView, @NonNull FrameLayout flipBackLayout) {
    this.rootView = rootView;
    this.backCardNumberTextView = backCardNumberTextView;
    this.backCircle = backCircle;
    this.backCircleIconImageView = backCircleIconImageView;
    this.backCodeImageView = backCodeImageView;
    this.backFeedBackDescriptionTextView = backFeedBackDescriptionTextView;
    this.backFeedBackTextView = backFeedBackTextView;
    this.backHintTextView = backHintTextView;
    this.backLogoImageView = backLogoImageView;
    this.codeImageView = codeImageView;
    this.flipBackLayout = flipBackLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardsAllBackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached
    // from any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardsAllBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; a given parent only supplies layout parameters. Attaching is done by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_cards_all_back_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the returned root rather than parent means the lookups search this layout only, even
    // after it has been added to a larger tree.
    return bind(root);
  }

  @NonNull
  public static ViewCardsAllBackLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the first
    // missing child; for example, with backCircle absent the message ends in a name of the form
    // package:id/backCircle.
    int id;
    missingId: {
      id = R.id.backCardNumberTextView;
      // findChildViewById searches the descendants of rootView, not rootView itself; a found view
      // of another class fails at this assignment with ClassCastException instead of giving null.
      TextView backCardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (backCardNumberTextView == null) {
        break missingId;
      }

      id = R.id.backCircle;
      ImageView backCircle = ViewBindings.findChildViewById(rootView, id);
      if (backCircle == null) {
        break missingId;
      }

      id = R.id.backCircleIconImageView;
      ImageView backCircleIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (backCircleIconImageView == null) {
        break missingId;
      }

      id = R.id.backCodeImageView;
      ImageView backCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (backCodeImageView == null) {
        break missingId;
      }

      id = R.id.backFeedBackDescriptionTextView;
      TextView backFeedBackDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (backFeedBackDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.backFeedBackTextView;
      TextView backFeedBackTextView = ViewBindings.findChildViewById(rootView, id);
      if (backFeedBackTextView == null) {
        break missingId;
      }

      id = R.id.backHintTextView;
      TextView backHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (backHintTextView == null) {
        break missingId;
      }

      id = R.id.backLogoImageView;
      ImageView backLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (backLogoImageView == null) {
        break missingId;
      }

      id = R.id.codeImageView;
      FrameLayout codeImageView = ViewBindings.findChildViewById(rootView, id);
      if (codeImageView == null) {
        break missingId;
      }

      // The id lookups never match the root itself, so the flip layout is taken by casting the
      // root directly; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout flipBackLayout = (FrameLayout) rootView;

      // Reached only when all nine lookups found their view, so every field of the new binding is
      // non-null.
      return new ViewCardsAllBackLayoutBinding((FrameLayout) rootView, backCardNumberTextView,
          backCircle, backCircleIconImageView, backCodeImageView, backFeedBackDescriptionTextView,
          backFeedBackTextView, backHintTextView, backLogoImageView, codeImageView, flipBackLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_offers_level_info layout, whose root is a NestedScrollView, and exposes fifteen
 * required descendants: text views, two ViewPagers, three image views and two Guidelines. Callers
 * go through either inflate overload, both of which end in bind, or call bind on a root that is
 * already inflated. bind looks up the fifteen IDs in a fixed order and, if one is absent, throws
 * before any binding exists, so a partial binding never escapes. The holder keeps no other state;
 * all fields are final and assigned once in the private constructor.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.drarerex.offers.R;

public final class DialogOffersLevelInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView conditionsTextView;

  @NonNull
  public final TextView conditionsTitleTextView;

  @NonNull
  public final ViewPager conditionsViewPager;

  @NonNull
  public final TextView currentLevelTextView;

  @NonNull
  public final TextView dayCountTextView;

  @NonNull
  public final TextView deadlineDescription;

  @NonNull
  public final TextView deadlineTextView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView footerImageView;

  /**
   * Guidelines are found by ID like the other views, so a layout that drops either guideline makes
   * bind throw even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ViewPager levelViewPager;

  @NonNull
  public final ImageView purpleFooterImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView view1;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found.
   */
  private DialogOffersLevelInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView conditionsTextView, @NonNull TextView conditionsTitleTextView,
      @NonNull ViewPager conditionsViewPager, @NonNull TextView currentLevelTextView,
      @NonNull TextView dayCountTextView, @NonNull TextView deadlineDescription,
      @NonNull TextView deadlineTextView, @NonNull TextView description,
      @NonNull ImageView footerImageView, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ViewPager levelViewPager,
      @NonNull ImageView purpleFooterImageView, @NonNull TextView titleTextView,
      @NonNull ImageView view1) {
    this.rootView = rootView;
    this.conditionsTextView = conditionsTextView;
    this.conditionsTitleTextView = conditionsTitleTextView;
    this.conditionsViewPager = conditionsViewPager;
    this.currentLevelTextView = currentLevelTextView;
    this.dayCountTextView = dayCountTextView;
    this.deadlineDescription = deadlineDescription;
    this.deadlineTextView = deadlineTextView;
    this.description = description;
    this.footerImageView = footerImageView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.levelViewPager = levelViewPager;
    this.purpleFooterImageView = purpleFooterImageView;
    this.titleTextView = titleTextView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOffersLevelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the returned root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOffersLevelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so inflate returns the NestedScrollView root rather than
    // the parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.dialog_offers_level_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOffersLevelInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup; with fifteen checks in a row, only the first missing ID
      // in this order is reported, so a layout missing both description and view1 reports
      // description.
      id = R.id.conditionsTextView;
      TextView conditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionsTextView == null) {
        break missingId;
      }

      id = R.id.conditionsTitleTextView;
      TextView conditionsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionsTitleTextView == null) {
        break missingId;
      }

      id = R.id.conditionsViewPager;
      ViewPager conditionsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (conditionsViewPager == null) {
        break missingId;
      }

      id = R.id.currentLevelTextView;
      TextView currentLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentLevelTextView == null) {
        break missingId;
      }

      id = R.id.dayCountTextView;
      TextView dayCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayCountTextView == null) {
        break missingId;
      }

      id = R.id.deadlineDescription;
      TextView deadlineDescription = ViewBindings.findChildViewById(rootView, id);
      if (deadlineDescription == null) {
        break missingId;
      }

      id = R.id.deadlineTextView;
      TextView deadlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (deadlineTextView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.footerImageView;
      ImageView footerImageView = ViewBindings.findChildViewById(rootView, id);
      if (footerImageView == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      // The generic return type of findChildViewById is inferred from the declared local type, so
      // a view with this ID but of another class fails here with ClassCastException rather than
      // coming back as null.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.levelViewPager;
      ViewPager levelViewPager = ViewBindings.findChildViewById(rootView, id);
      if (levelViewPager == null) {
        break missingId;
      }

      id = R.id.purpleFooterImageView;
      ImageView purpleFooterImageView = ViewBindings.findChildViewById(rootView, id);
      if (purpleFooterImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.view1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several of them are TextViews, so
      // swapping two would still compile but would bind fields to the wrong views.
      return new DialogOffersLevelInfoBinding((NestedScrollView) rootView, conditionsTextView,
          conditionsTitleTextView, conditionsViewPager, currentLevelTextView, dayCountTextView,
          deadlineDescription, deadlineTextView, description, footerImageView, guidelineLeft,
          guidelineRight, levelViewPager, purpleFooterImageView, titleTextView, view1);
    }
    // Only reached through a break; the message carries the resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

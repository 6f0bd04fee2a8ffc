/*
 * Typed holder for the views of the fragment_cashback_scanners layout. inflate creates the layout
 * and passes its root to bind, which finds each child by id in alphabetical field order, takes
 * coordinatorLayout as the root itself, and replaces the included toolbar view with the binding
 * returned by ViewToolbarTitleBinding.bind. Any missing id ends in a NullPointerException carrying
 * that id's resource name, so a holder that bind returns has every field set.
 */
package ru.drarerex.cashback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.drarerex.cashback.R;
import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;

public final class FragmentCashbackScannersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView aboutImageView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A ConstraintLayout Barrier is a helper kept only for its position, yet bind requires it like
   * any other child, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Barrier cashbackBarrier;

  @NonNull
  public final ImageView cashbackImageView;

  @NonNull
  public final LinearLayout cashbackItemsLayout;

  @NonNull
  public final TextView cashbackSubtitleTextView;

  @NonNull
  public final TextView cashbackTitleTextView;

  /**
   * Same object as the private root, exposed under its own name.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Barrier goodsBarrier;

  @NonNull
  public final LinearLayout goodsDisabledLayout;

  /**
   * A Guideline draws nothing of its own, but its absence still makes bind throw.
   */
  @NonNull
  public final Guideline goodsGuideline;

  @NonNull
  public final LinearLayout goodsItemsLayout;

  @NonNull
  public final TextView goodsSubtitleTextView;

  @NonNull
  public final TextView goodsTitleTextView;

  /**
   * Not a View but the binding of the included toolbar layout; reach that layout's views through
   * this object.
   */
  @NonNull
  public final ViewToolbarTitleBinding toolbarLayout;

  /**
   * Private, so only bind creates it once every lookup has succeeded.
   */
  private FragmentCashbackScannersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView aboutImageView, @NonNull AppBarLayout appBarLayout,
      @NonNull Barrier cashbackBarrier, @NonNull ImageView cashbackImageView,
      @NonNull LinearLayout cashbackItemsLayout, @NonNull TextView cashbackSubtitleTextView,
      @NonNull TextView cashbackTitleTextView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Barrier goodsBarrier, @NonNull LinearLayout goodsDisabledLayout,
      @NonNull Guideline goodsGuideline, @NonNull LinearLayout goodsItemsLayout,
      @NonNull TextView goodsSubtitleTextView, @NonNull TextView goodsTitleTextView,
      @NonNull ViewToolbarTitleBinding toolbarLayout) {
    this.rootView = rootView;
    this.aboutImageView = aboutImageView;
    this.appBarLayout = appBarLayout;
    this.cashbackBarrier = cashbackBarrier;
    this.cashbackImageView = cashbackImageView;
    this.cashbackItemsLayout = cashbackItemsLayout;
    this.cashbackSubtitleTextView = cashbackSubtitleTextView;
    this.cashbackTitleTextView = cashbackTitleTextView;
    this.coordinatorLayout = coordinatorLayout;
    this.goodsBarrier = goodsBarrier;
    this.goodsDisabledLayout = goodsDisabledLayout;
    this.goodsGuideline = goodsGuideline;
    this.goodsItemsLayout = goodsItemsLayout;
    this.goodsSubtitleTextView = goodsSubtitleTextView;
    this.goodsTitleTextView = goodsTitleTextView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashbackScannersBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashbackScannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields matching layout params while leaving attachment to
    // the check below.
    View root = inflater.inflate(R.layout.fragment_cashback_scanners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashbackScannersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in sequence; the first null breaks out with id set to that view, so a layout
    // missing both goodsBarrier and toolbarLayout reports goodsBarrier.
    missingId: {
      id = R.id.aboutImageView;
      ImageView aboutImageView = ViewBindings.findChildViewById(rootView, id);
      if (aboutImageView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cashbackBarrier;
      Barrier cashbackBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cashbackBarrier == null) {
        break missingId;
      }

      id = R.id.cashbackImageView;
      ImageView cashbackImageView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackImageView == null) {
        break missingId;
      }

      id = R.id.cashbackItemsLayout;
      LinearLayout cashbackItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashbackItemsLayout == null) {
        break missingId;
      }

      id = R.id.cashbackSubtitleTextView;
      TextView cashbackSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.cashbackTitleTextView;
      TextView cashbackTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackTitleTextView == null) {
        break missingId;
      }

      // The root is cast rather than searched, between the cashback and goods lookups; a root of
      // another type fails here with ClassCastException before the remaining ids are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.goodsBarrier;
      Barrier goodsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (goodsBarrier == null) {
        break missingId;
      }

      id = R.id.goodsDisabledLayout;
      LinearLayout goodsDisabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsDisabledLayout == null) {
        break missingId;
      }

      id = R.id.goodsGuideline;
      Guideline goodsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (goodsGuideline == null) {
        break missingId;
      }

      id = R.id.goodsItemsLayout;
      LinearLayout goodsItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsItemsLayout == null) {
        break missingId;
      }

      id = R.id.goodsSubtitleTextView;
      TextView goodsSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (goodsSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.goodsTitleTextView;
      TextView goodsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleTextView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Found as a plain View because only its presence is checked before it is handed to the
      // nested binding.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The included view goes to its own binding's bind, and that binding, not the view, is what
      // the holder stores.
      ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

      // The root is passed both as the private root and as coordinatorLayout.
      return new FragmentCashbackScannersBinding((CoordinatorLayout) rootView, aboutImageView,
          appBarLayout, cashbackBarrier, cashbackImageView, cashbackItemsLayout,
          cashbackSubtitleTextView, cashbackTitleTextView, coordinatorLayout, goodsBarrier,
          goodsDisabledLayout, goodsGuideline, goodsItemsLayout, goodsSubtitleTextView,
          goodsTitleTextView, binding_toolbarLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

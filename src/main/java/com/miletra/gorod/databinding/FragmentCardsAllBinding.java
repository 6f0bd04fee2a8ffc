/*
 * Binds the fragment_cards_all layout to typed fields on a CoordinatorLayout root. Three of those
 * fields are not views but nested bindings, built from the views found at flipBackLayout,
 * flipFrontLayout and toolbarLayout. Both inflate overloads end in bind, which finds each id in a
 * fixed order and wraps the three sub-layouts in their own binding types before building the
 * instance. The first absent id ends the search with a NullPointerException naming it. The root
 * also serves as the coordinatorLayout field, so getRoot and that field give the same object.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;
import com.google.android.material.appbar.AppBarLayout;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public final class FragmentCardsAllBinding implements ViewBinding {
  /**
   * The view passed to bind; the coordinatorLayout field holds this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView availableServiceDescriptionTextView;

  @NonNull
  public final TextView availableServiceTitleTextView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Binding objects rather than views: they give access to the views inside the sub-layouts, whose
   * root views bind found by id.
   */
  @NonNull
  public final ViewCardsAllBackLayoutBinding flipBackLayout;

  @NonNull
  public final ViewCardsAllFrontLayoutBinding flipFrontLayout;

  @NonNull
  public final EasyFlipView flipView;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final ViewToolbarBalanceBinding toolbarLayout;

  @NonNull
  public final ImageView tooltipImageView;

  /**
   * Private; only bind calls it, after every required view has been found.
   */
  private FragmentCardsAllBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull TextView availableServiceDescriptionTextView,
      @NonNull TextView availableServiceTitleTextView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ViewCardsAllBackLayoutBinding flipBackLayout,
      @NonNull ViewCardsAllFrontLayoutBinding flipFrontLayout, @NonNull EasyFlipView flipView,
      @NonNull LinearLayout layoutContainer, @NonNull ViewToolbarBalanceBinding toolbarLayout,
      @NonNull ImageView tooltipImageView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.availableServiceDescriptionTextView = availableServiceDescriptionTextView;
    this.availableServiceTitleTextView = availableServiceTitleTextView;
    this.coordinatorLayout = coordinatorLayout;
    this.flipBackLayout = flipBackLayout;
    this.flipFrontLayout = flipFrontLayout;
    this.flipView = flipView;
    this.layoutContainer = layoutContainer;
    this.toolbarLayout = toolbarLayout;
    this.tooltipImageView = tooltipImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardsAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent, while bind still receives the layout's own root. When attachToParent is true,
    // addView attaches it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_cards_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is appBarLayout, the two text views, flipBackLayout, flipFrontLayout,
   * flipView, layoutContainer, toolbarLayout, then tooltipImageView. For example, a layout lacking
   * flipView but holding every view checked before it reports flipView, even if tooltipImageView
   * is also absent.
   */
  @NonNull
  public static FragmentCardsAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.availableServiceDescriptionTextView;
      TextView availableServiceDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableServiceDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.availableServiceTitleTextView;
      TextView availableServiceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableServiceTitleTextView == null) {
        break missingId;
      }

      // No lookup or null check for this field: it is the root itself. The cast throws
      // ClassCastException before any later lookup if the root is some other kind of view.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.flipBackLayout;
      // The sub-layout is found as a plain View. Its presence is the only check made here before
      // it is handed to the nested binding's bind.
      View flipBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (flipBackLayout == null) {
        break missingId;
      }
      // Whatever checks ViewCardsAllBackLayoutBinding.bind makes on the views inside run here,
      // before the remaining lookups of this method.
      ViewCardsAllBackLayoutBinding binding_flipBackLayout = ViewCardsAllBackLayoutBinding.bind(flipBackLayout);

      id = R.id.flipFrontLayout;
      View flipFrontLayout = ViewBindings.findChildViewById(rootView, id);
      if (flipFrontLayout == null) {
        break missingId;
      }
      ViewCardsAllFrontLayoutBinding binding_flipFrontLayout = ViewCardsAllFrontLayoutBinding.bind(flipFrontLayout);

      id = R.id.flipView;
      EasyFlipView flipView = ViewBindings.findChildViewById(rootView, id);
      if (flipView == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar sub-layout is wrapped in the same way, after flipView and layoutContainer were
      // found.
      ViewToolbarBalanceBinding binding_toolbarLayout = ViewToolbarBalanceBinding.bind(toolbarLayout);

      id = R.id.tooltipImageView;
      ImageView tooltipImageView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipImageView == null) {
        break missingId;
      }

      // rootView is cast again here; the result is the same object already held in
      // coordinatorLayout.
      return new FragmentCardsAllBinding((CoordinatorLayout) rootView, appBarLayout,
          availableServiceDescriptionTextView, availableServiceTitleTextView, coordinatorLayout,
          binding_flipBackLayout, binding_flipFrontLayout, flipView, layoutContainer,
          binding_toolbarLayout, tooltipImageView);
    }
    // The id assigned just before the break becomes the resource name in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

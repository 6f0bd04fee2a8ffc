/*
 * Binds the card screen layout to typed fields. inflate builds the view tree from the
 * fragment_card layout, then bind walks that tree once, looking up each required child by resource
 * id and handing the whole set to the private constructor. An instance exists only after every
 * lookup has succeeded, so callers can use each public field without null checks. Three fields
 * hold nested bindings for included sub-layouts rather than views, and coordinatorLayout is the
 * root itself rather than a looked-up child. The first missing view stops the walk and becomes a
 * NullPointerException that carries that view's resource name.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;
import com.google.android.material.appbar.AppBarLayout;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public final class FragmentCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as coordinatorLayout, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout availableServiceLayout;

  @NonNull
  public final TextView availableServiceTitleTextView;

  @NonNull
  public final TextView bindCardDescrTextView;

  @NonNull
  public final CardView bindCardLayout;

  @NonNull
  public final TextView bindCardTitleTextView;

  @NonNull
  public final ConstraintLayout cardActionContainer;

  @NonNull
  public final FrameLayout cardBalanceBlock;

  @NonNull
  public final RelativeLayout cardNumberLayout;

  @NonNull
  public final TextView cardNumberTextView;

  @NonNull
  public final RelativeLayout cardStatusLayout;

  @NonNull
  public final TextView cardStatusTextView;

  /**
   * Not a child lookup: bind casts the root view itself into this field, so it always aliases
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Nested binding for an included sub-layout. Views inside that sub-tree are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ViewCardBackLayoutBinding flipBackLayout;

  @NonNull
  public final ViewCardFrontLayoutBinding flipFrontLayout;

  @NonNull
  public final EasyFlipView flipView;

  @NonNull
  public final CardView historyBlock;

  @NonNull
  public final ConstraintLayout historyBottomBlock;

  @NonNull
  public final FrameLayout historyLayout;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView plusImageView;

  @NonNull
  public final CardView replaceBlock;

  @NonNull
  public final ImageView replaceImageView;

  @NonNull
  public final RelativeLayout replaceLayout;

  @NonNull
  public final TextView replaceTextView;

  @NonNull
  public final ImageView replaceTopImageView;

  @NonNull
  public final TextView replaceTopTextView;

  @NonNull
  public final CardView replenishBlock;

  @NonNull
  public final RelativeLayout replenishLayout;

  @NonNull
  public final TextView replenishTextView;

  @NonNull
  public final ImageView replenishTopImageView;

  @NonNull
  public final TextView replenishTopTextView;

  @NonNull
  public final TextView stubButtonTextView;

  /**
   * Also a nested binding rather than a view. Its own bind has already resolved the toolbar
   * sub-tree by the time this constructor runs.
   */
  @NonNull
  public final ViewToolbarBalanceBinding toolbarLayout;

  @NonNull
  public final ImageView tooltipImageView;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView travelHistory;

  @NonNull
  public final ImageView travelHistoryImageView;

  @NonNull
  public final TextView travelHistoryTextView;

  /**
   * Private so that only bind can build an instance, after each argument has passed its null
   * check. Each argument is stored unchanged in the field of the same name.
   */
  private FragmentCardBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView action,
      @NonNull LinearLayout actionsLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout availableServiceLayout, @NonNull TextView availableServiceTitleTextView,
      @NonNull TextView bindCardDescrTextView, @NonNull CardView bindCardLayout,
      @NonNull TextView bindCardTitleTextView, @NonNull ConstraintLayout cardActionContainer,
      @NonNull FrameLayout cardBalanceBlock, @NonNull RelativeLayout cardNumberLayout,
      @NonNull TextView cardNumberTextView, @NonNull RelativeLayout cardStatusLayout,
      @NonNull TextView cardStatusTextView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ViewCardBackLayoutBinding flipBackLayout,
      @NonNull ViewCardFrontLayoutBinding flipFrontLayout, @NonNull EasyFlipView flipView,
      @NonNull CardView historyBlock, @NonNull ConstraintLayout historyBottomBlock,
      @NonNull FrameLayout historyLayout, @NonNull RecyclerView historyRecyclerView,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView plusImageView,
      @NonNull CardView replaceBlock, @NonNull ImageView replaceImageView,
      @NonNull RelativeLayout replaceLayout, @NonNull TextView replaceTextView,
      @NonNull ImageView replaceTopImageView, @NonNull TextView replaceTopTextView,
      @NonNull CardView replenishBlock, @NonNull RelativeLayout replenishLayout,
      @NonNull TextView replenishTextView, @NonNull ImageView replenishTopImageView,
      @NonNull TextView replenishTopTextView, @NonNull TextView stubButtonTextView,
      @NonNull ViewToolbarBalanceBinding toolbarLayout, @NonNull ImageView tooltipImageView,
      @NonNull FrameLayout topLayout, @NonNull TextView travelHistory,
      @NonNull ImageView travelHistoryImageView, @NonNull TextView travelHistoryTextView) {
    this.rootView = rootView;
    this.action = action;
    this.actionsLayout = actionsLayout;
    this.appBarLayout = appBarLayout;
    this.availableServiceLayout = availableServiceLayout;
    this.availableServiceTitleTextView = availableServiceTitleTextView;
    this.bindCardDescrTextView = bindCardDescrTextView;
    this.bindCardLayout = bindCardLayout;
    this.bindCardTitleTextView = bindCardTitleTextView;
    this.cardActionContainer = cardActionContainer;
    this.cardBalanceBlock = cardBalanceBlock;
    this.cardNumberLayout = cardNumberLayout;
    this.cardNumberTextView = cardNumberTextView;
    this.cardStatusLayout = cardStatusLayout;
    this.cardStatusTextView = cardStatusTextView;
    this.coordinatorLayout = coordinatorLayout;
    this.flipBackLayout = flipBackLayout;
    this.flipFrontLayout = flipFrontLayout;
    this.flipView = flipView;
    this.historyBlock = historyBlock;
    this.historyBottomBlock = historyBottomBlock;
    this.historyLayout = historyLayout;
    this.historyRecyclerView = historyRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.plusImageView = plusImageView;
    this.replaceBlock = replaceBlock;
    this.replaceImageView = replaceImageView;
    this.replaceLayout = replaceLayout;
    this.replaceTextView = replaceTextView;
    this.replaceTopImageView = replaceTopImageView;
    this.replaceTopTextView = replaceTopTextView;
    this.replenishBlock = replenishBlock;
    this.replenishLayout = replenishLayout;
    this.replenishTextView = replenishTextView;
    this.replenishTopImageView = replenishTopImageView;
    this.replenishTopTextView = replenishTopTextView;
    this.stubButtonTextView = stubButtonTextView;
    this.toolbarLayout = toolbarLayout;
    this.tooltipImageView = tooltipImageView;
    this.topLayout = topLayout;
    this.travelHistory = travelHistory;
    this.travelHistoryImageView = travelHistoryImageView;
    this.travelHistoryTextView = travelHistoryTextView;
  }

  /**
   * Satisfies ViewBinding with the root container typed as it was cast in bind. The returned view
   * is the top of the tree that inflate or bind was given.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root's own layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when attachToParent is true. Attaching by hand below
    // ensures that bind receives the layout's own root rather than the parent. A non-null parent
    // still lets the inflater create fitting layout params.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    // attachToParent set to true requires a non-null parent, because parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, but the lookups search only the inflated tree, so attaching
    // does not change what they find.
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    // The labeled block lets a break skip the return and fall to the error path with id still set.
    // Views are checked in a fixed order, and only the first absent one is reported. For example,
    // if action exists but actionsLayout does not, id is R.id.actionsLayout at the break and none
    // of the later ids are checked.
    missingId: {
      id = R.id.action;
      // The generic lookup is typed by the variable it is assigned to. A view that has this id but
      // a different class fails the implicit cast with ClassCastException, not the null check.
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.availableServiceLayout;
      LinearLayout availableServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableServiceLayout == null) {
        break missingId;
      }

      id = R.id.availableServiceTitleTextView;
      TextView availableServiceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableServiceTitleTextView == null) {
        break missingId;
      }

      id = R.id.bindCardDescrTextView;
      TextView bindCardDescrTextView = ViewBindings.findChildViewById(rootView, id);
      if (bindCardDescrTextView == null) {
        break missingId;
      }

      id = R.id.bindCardLayout;
      CardView bindCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindCardLayout == null) {
        break missingId;
      }

      id = R.id.bindCardTitleTextView;
      TextView bindCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bindCardTitleTextView == null) {
        break missingId;
      }

      id = R.id.cardActionContainer;
      ConstraintLayout cardActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardActionContainer == null) {
        break missingId;
      }

      id = R.id.cardBalanceBlock;
      FrameLayout cardBalanceBlock = ViewBindings.findChildViewById(rootView, id);
      if (cardBalanceBlock == null) {
        break missingId;
      }

      id = R.id.cardNumberLayout;
      RelativeLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.cardNumberTextView;
      TextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      id = R.id.cardStatusLayout;
      RelativeLayout cardStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusLayout == null) {
        break missingId;
      }

      id = R.id.cardStatusTextView;
      TextView cardStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusTextView == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root itself fills this field. A root that is not a
      // CoordinatorLayout throws ClassCastException here, before the remaining lookups run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.flipBackLayout;
      // The included layout is found as a plain View and handed to its own binding class, which
      // resolves that sub-tree's children. Any exception from that nested bind leaves this method
      // directly rather than through missingId.
      View flipBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (flipBackLayout == null) {
        break missingId;
      }
      ViewCardBackLayoutBinding binding_flipBackLayout = ViewCardBackLayoutBinding.bind(flipBackLayout);

      id = R.id.flipFrontLayout;
      View flipFrontLayout = ViewBindings.findChildViewById(rootView, id);
      if (flipFrontLayout == null) {
        break missingId;
      }
      ViewCardFrontLayoutBinding binding_flipFrontLayout = ViewCardFrontLayoutBinding.bind(flipFrontLayout);

      id = R.id.flipView;
      EasyFlipView flipView = ViewBindings.findChildViewById(rootView, id);
      if (flipView == null) {
        break missingId;
      }

      id = R.id.historyBlock;
      CardView historyBlock = ViewBindings.findChildViewById(rootView, id);
      if (historyBlock == null) {
        break missingId;
      }

      id = R.id.historyBottomBlock;
      ConstraintLayout historyBottomBlock = ViewBindings.findChildViewById(rootView, id);
      if (historyBottomBlock == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      FrameLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.plusImageView;
      ImageView plusImageView = ViewBindings.findChildViewById(rootView, id);
      if (plusImageView == null) {
        break missingId;
      }

      id = R.id.replaceBlock;
      CardView replaceBlock = ViewBindings.findChildViewById(rootView, id);
      if (replaceBlock == null) {
        break missingId;
      }

      id = R.id.replaceImageView;
      ImageView replaceImageView = ViewBindings.findChildViewById(rootView, id);
      if (replaceImageView == null) {
        break missingId;
      }

      id = R.id.replaceLayout;
      RelativeLayout replaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (replaceLayout == null) {
        break missingId;
      }

      id = R.id.replaceTextView;
      TextView replaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (replaceTextView == null) {
        break missingId;
      }

      id = R.id.replaceTopImageView;
      ImageView replaceTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (replaceTopImageView == null) {
        break missingId;
      }

      id = R.id.replaceTopTextView;
      TextView replaceTopTextView = ViewBindings.findChildViewById(rootView, id);
      if (replaceTopTextView == null) {
        break missingId;
      }

      id = R.id.replenishBlock;
      CardView replenishBlock = ViewBindings.findChildViewById(rootView, id);
      if (replenishBlock == null) {
        break missingId;
      }

      id = R.id.replenishLayout;
      RelativeLayout replenishLayout = ViewBindings.findChildViewById(rootView, id);
      if (replenishLayout == null) {
        break missingId;
      }

      id = R.id.replenishTextView;
      TextView replenishTextView = ViewBindings.findChildViewById(rootView, id);
      if (replenishTextView == null) {
        break missingId;
      }

      id = R.id.replenishTopImageView;
      ImageView replenishTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (replenishTopImageView == null) {
        break missingId;
      }

      id = R.id.replenishTopTextView;
      TextView replenishTopTextView = ViewBindings.findChildViewById(rootView, id);
      if (replenishTopTextView == null) {
        break missingId;
      }

      id = R.id.stubButtonTextView;
      TextView stubButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (stubButtonTextView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Same pattern as the flip sides. The toolbar sub-layout is bound by its own class before
      // the walk continues, so a failure there ends the method before tooltipImageView is checked.
      ViewToolbarBalanceBinding binding_toolbarLayout = ViewToolbarBalanceBinding.bind(toolbarLayout);

      id = R.id.tooltipImageView;
      ImageView tooltipImageView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipImageView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.travelHistory;
      TextView travelHistory = ViewBindings.findChildViewById(rootView, id);
      if (travelHistory == null) {
        break missingId;
      }

      id = R.id.travelHistoryImageView;
      ImageView travelHistoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (travelHistoryImageView == null) {
        break missingId;
      }

      // This is the last required view; getting past its check means every lookup above returned
      // non-null.
      id = R.id.travelHistoryTextView;
      TextView travelHistoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (travelHistoryTextView == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and also passed as coordinatorLayout, so
      // both fields hold the same object. Arguments follow the constructor's order exactly, and
      // the three included layouts go in as their nested bindings, not as raw views.
      return new FragmentCardBinding((CoordinatorLayout) rootView, action, actionsLayout,
          appBarLayout, availableServiceLayout, availableServiceTitleTextView,
          bindCardDescrTextView, bindCardLayout, bindCardTitleTextView, cardActionContainer,
          cardBalanceBlock, cardNumberLayout, cardNumberTextView, cardStatusLayout,
          cardStatusTextView, coordinatorLayout,
          binding_flipBackLayout, binding_flipFrontLayout,
          flipView, historyBlock, historyBottomBlock, historyLayout, historyRecyclerView,
          nestedScrollView, plusImageView, replaceBlock, replaceImageView, replaceLayout,
          replaceTextView, replaceTopImageView, replaceTopTextView, replenishBlock, replenishLayout,
          replenishTextView, replenishTopImageView, replenishTopTextView, stubButtonTextView,
          binding_toolbarLayout, tooltipImageView, topLayout, travelHistory,
          travelHistoryImageView, travelHistoryTextView);
    }
    // This turns the numeric id into its full resource name, e.g. "com.miletra.gorod:id/action",
    // so the failure names the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. If inflate attached the root before calling bind, the
    // root stays attached to the parent even though this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

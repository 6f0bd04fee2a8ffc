/*
 * Binds the views of the fragment_goods_deal_card layout to typed final fields, so callers can
 * reach them without their own ID lookups. A caller either inflates the layout through one of the
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which
 * resolves every required child ID in a fixed order and then hands all views to the private
 * constructor. If any lookup returns null, bind stops at that ID and throws a NullPointerException
 * naming it, so a binding object is only built with every field set. The root is a
 * SavingMotionLayout, returned by getRoot and also held as motionLayout.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.ExpandableTextView;
import ru.drarerex.core_ui.widgets.custom_views.SavingMotionLayout;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.goods.R;
import ru.drarerex.goods.widgets.SteppingProgressView;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from; a fresh tree needs a new inflate or bind call.
 */
public final class FragmentGoodsDealCardBinding implements ViewBinding {
  /**
   * Top of the bound tree; kept private and exposed through getRoot. It is the same object as
   * motionLayout.
   */
  @NonNull
  private final SavingMotionLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final FrameLayout actionLayout;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView backgroundImageView;

  /**
   * Resolved and checked like the other views even though a Barrier draws nothing, so a layout
   * without this ID also makes bind fail.
   */
  @NonNull
  public final Barrier barrier1;

  /**
   * Declared as plain View, so the assignment cast in bind accepts a view of any class under this
   * ID; only its absence fails.
   */
  @NonNull
  public final View contentBackgroundView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView descriptionTitleTextView;

  @NonNull
  public final ExpandableTextView descriptionValueTextView;

  @NonNull
  public final TextView endTextView;

  @NonNull
  public final LinearLayout linkedPartnersLayout;

  @NonNull
  public final TextView linkedPartnersTitleTextView;

  @NonNull
  public final ImageView logoImageView;

  /**
   * Not looked up by ID: bind fills it with a cast of the root view itself, so it always refers to
   * the same object as rootView.
   */
  @NonNull
  public final SavingMotionLayout motionLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ConstraintLayout partnerLayout;

  @NonNull
  public final ImageView partnerLogoImageView;

  @NonNull
  public final TextView partnerNameTextView;

  @NonNull
  public final TextView partnerSubTitleTextView;

  @NonNull
  public final Space productsBottomSpace;

  @NonNull
  public final LinearLayout productsLayout;

  @NonNull
  public final AppCompatButton productsMoreButton;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final TextView productsTitleTextView;

  @NonNull
  public final View progressBackgroundView;

  @NonNull
  public final Space progressBottomSpace;

  @NonNull
  public final TextView progressCondition1TextView;

  @NonNull
  public final TextView progressCondition2TextView;

  @NonNull
  public final TextView progressCondition3TextView;

  @NonNull
  public final ConstraintLayout progressHiddenLayout;

  @NonNull
  public final AppCompatTextView progressReward1TextView;

  @NonNull
  public final AppCompatTextView progressReward2TextView;

  @NonNull
  public final AppCompatTextView progressReward3TextView;

  @NonNull
  public final LinearLayout progressStep1Layout;

  @NonNull
  public final LinearLayout progressStep2Layout;

  @NonNull
  public final LinearLayout progressStep3Layout;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final LinearLayout progressUnhiddenLayout;

  @NonNull
  public final LinearLayout rulesDescriptionLayout;

  @NonNull
  public final LinearLayout rulesLayout;

  @NonNull
  public final TextView rulesMoreTextView;

  @NonNull
  public final TextView rulesTitleTextView;

  @NonNull
  public final Space scrollBarrierSpace;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final SteppingProgressView steppingProgressView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, directly or via inflate, which guarantees every
   * argument was found. It only stores references. Parameter order must match the call in bind
   * exactly, because many neighbouring parameters share a type, such as the runs of TextView and
   * LinearLayout ones; a swap would still compile but put a view in the wrong field.
   */
  private FragmentGoodsDealCardBinding(@NonNull SavingMotionLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull FrameLayout actionLayout,
      @NonNull ImageView arrowImageView, @NonNull ImageButton backButton,
      @NonNull ImageView backgroundImageView, @NonNull Barrier barrier1,
      @NonNull View contentBackgroundView, @NonNull ConstraintLayout contentLayout,
      @NonNull NestedScrollView contentScrollView, @NonNull LinearLayout descriptionLayout,
      @NonNull TextView descriptionTitleTextView,
      @NonNull ExpandableTextView descriptionValueTextView, @NonNull TextView endTextView,
      @NonNull LinearLayout linkedPartnersLayout, @NonNull TextView linkedPartnersTitleTextView,
      @NonNull ImageView logoImageView, @NonNull SavingMotionLayout motionLayout,
      @NonNull TextView nameTextView, @NonNull ConstraintLayout partnerLayout,
      @NonNull ImageView partnerLogoImageView, @NonNull TextView partnerNameTextView,
      @NonNull TextView partnerSubTitleTextView, @NonNull Space productsBottomSpace,
      @NonNull LinearLayout productsLayout, @NonNull AppCompatButton productsMoreButton,
      @NonNull RecyclerView productsRecyclerView, @NonNull TextView productsTitleTextView,
      @NonNull View progressBackgroundView, @NonNull Space progressBottomSpace,
      @NonNull TextView progressCondition1TextView, @NonNull TextView progressCondition2TextView,
      @NonNull TextView progressCondition3TextView,
      @NonNull ConstraintLayout progressHiddenLayout,
      @NonNull AppCompatTextView progressReward1TextView,
      @NonNull AppCompatTextView progressReward2TextView,
      @NonNull AppCompatTextView progressReward3TextView,
      @NonNull LinearLayout progressStep1Layout, @NonNull LinearLayout progressStep2Layout,
      @NonNull LinearLayout progressStep3Layout, @NonNull TextView progressTextView,
      @NonNull LinearLayout progressUnhiddenLayout, @NonNull LinearLayout rulesDescriptionLayout,
      @NonNull LinearLayout rulesLayout, @NonNull TextView rulesMoreTextView,
      @NonNull TextView rulesTitleTextView, @NonNull Space scrollBarrierSpace,
      @NonNull StateView stateView, @NonNull SteppingProgressView steppingProgressView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionLayout = actionLayout;
    this.arrowImageView = arrowImageView;
    this.backButton = backButton;
    this.backgroundImageView = backgroundImageView;
    this.barrier1 = barrier1;
    this.contentBackgroundView = contentBackgroundView;
    this.contentLayout = contentLayout;
    this.contentScrollView = contentScrollView;
    this.descriptionLayout = descriptionLayout;
    this.descriptionTitleTextView = descriptionTitleTextView;
    this.descriptionValueTextView = descriptionValueTextView;
    this.endTextView = endTextView;
    this.linkedPartnersLayout = linkedPartnersLayout;
    this.linkedPartnersTitleTextView = linkedPartnersTitleTextView;
    this.logoImageView = logoImageView;
    this.motionLayout = motionLayout;
    this.nameTextView = nameTextView;
    this.partnerLayout = partnerLayout;
    this.partnerLogoImageView = partnerLogoImageView;
    this.partnerNameTextView = partnerNameTextView;
    this.partnerSubTitleTextView = partnerSubTitleTextView;
    this.productsBottomSpace = productsBottomSpace;
    this.productsLayout = productsLayout;
    this.productsMoreButton = productsMoreButton;
    this.productsRecyclerView = productsRecyclerView;
    this.productsTitleTextView = productsTitleTextView;
    this.progressBackgroundView = progressBackgroundView;
    this.progressBottomSpace = progressBottomSpace;
    this.progressCondition1TextView = progressCondition1TextView;
    this.progressCondition2TextView = progressCondition2TextView;
    this.progressCondition3TextView = progressCondition3TextView;
    this.progressHiddenLayout = progressHiddenLayout;
    this.progressReward1TextView = progressReward1TextView;
    this.progressReward2TextView = progressReward2TextView;
    this.progressReward3TextView = progressReward3TextView;
    this.progressStep1Layout = progressStep1Layout;
    this.progressStep2Layout = progressStep2Layout;
    this.progressStep3Layout = progressStep3Layout;
    this.progressTextView = progressTextView;
    this.progressUnhiddenLayout = progressUnhiddenLayout;
    this.rulesDescriptionLayout = rulesDescriptionLayout;
    this.rulesLayout = rulesLayout;
    this.rulesMoreTextView = rulesMoreTextView;
    this.rulesTitleTextView = rulesTitleTextView;
    this.scrollBarrierSpace = scrollBarrierSpace;
    this.stateView = stateView;
    this.steppingProgressView = steppingProgressView;
    this.titleTextView = titleTextView;
  }

  /**
   * Satisfies ViewBinding with the narrowed SavingMotionLayout return type, so callers can use
   * that class's methods on the root without a cast.
   */
  @Override
  @NonNull
  public SavingMotionLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. With no parent to build layout parameters from,
   * LayoutInflater ignores the layout_ attributes on the layout's root element, and nothing is
   * attached.
   */
  @NonNull
  public static FragmentGoodsDealCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_goods_deal_card and binds the result; parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentGoodsDealCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout parameters for the
    // root. Attaching is always false here so that inflate returns the layout root itself rather
    // than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_goods_deal_card, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a required ID is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere from the same layout. rootView must be the
   * layout's SavingMotionLayout root; a root of another type fails the casts with
   * ClassCastException.
   */
  @NonNull
  public static FragmentGoodsDealCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being attempted; after a break it still names the view that was
    // not found, and the error message is built from it.
    int id;
    // Labeled block used as an early exit: each failed lookup breaks out to the shared error path
    // after the block, and only when every lookup passes does the return inside the block run.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // the first match found. Its generic result is cast to the declared type on assignment, so a
      // view with the right ID but an incompatible class throws ClassCastException here instead of
      // yielding null.
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Checks run in field order, so when several IDs are missing the exception names only the
      // first one in this sequence. For example, with both descriptionLayout and titleTextView
      // absent, the message names descriptionLayout.
      id = R.id.actionLayout;
      FrameLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.contentBackgroundView;
      View contentBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (contentBackgroundView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTitleTextView;
      TextView descriptionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitleTextView == null) {
        break missingId;
      }

      id = R.id.descriptionValueTextView;
      // The view under this ID must be an ExpandableTextView or a subclass; a plain TextView with
      // the same ID fails at the assignment cast rather than the null check.
      ExpandableTextView descriptionValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionValueTextView == null) {
        break missingId;
      }

      id = R.id.endTextView;
      TextView endTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTextView == null) {
        break missingId;
      }

      id = R.id.linkedPartnersLayout;
      LinearLayout linkedPartnersLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkedPartnersLayout == null) {
        break missingId;
      }

      id = R.id.linkedPartnersTitleTextView;
      TextView linkedPartnersTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkedPartnersTitleTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      // motionLayout is the root itself, and findChildViewById never matches rootView, so it is
      // taken by a direct cast. A root of another type throws ClassCastException here, but only
      // after the sixteen lookups above have passed.
      SavingMotionLayout motionLayout = (SavingMotionLayout) rootView;

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.partnerLayout;
      ConstraintLayout partnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (partnerLayout == null) {
        break missingId;
      }

      id = R.id.partnerLogoImageView;
      ImageView partnerLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (partnerLogoImageView == null) {
        break missingId;
      }

      id = R.id.partnerNameTextView;
      TextView partnerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (partnerNameTextView == null) {
        break missingId;
      }

      id = R.id.partnerSubTitleTextView;
      TextView partnerSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (partnerSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.productsBottomSpace;
      Space productsBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (productsBottomSpace == null) {
        break missingId;
      }

      id = R.id.productsLayout;
      LinearLayout productsLayout = ViewBindings.findChildViewById(rootView, id);
      if (productsLayout == null) {
        break missingId;
      }

      id = R.id.productsMoreButton;
      AppCompatButton productsMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (productsMoreButton == null) {
        break missingId;
      }

      id = R.id.productsRecyclerView;
      // The RecyclerView is only found and stored; this class sets no adapter or layout manager on
      // it.
      RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = R.id.productsTitleTextView;
      TextView productsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (productsTitleTextView == null) {
        break missingId;
      }

      id = R.id.progressBackgroundView;
      View progressBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (progressBackgroundView == null) {
        break missingId;
      }

      id = R.id.progressBottomSpace;
      Space progressBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (progressBottomSpace == null) {
        break missingId;
      }

      id = R.id.progressCondition1TextView;
      TextView progressCondition1TextView = ViewBindings.findChildViewById(rootView, id);
      if (progressCondition1TextView == null) {
        break missingId;
      }

      id = R.id.progressCondition2TextView;
      TextView progressCondition2TextView = ViewBindings.findChildViewById(rootView, id);
      if (progressCondition2TextView == null) {
        break missingId;
      }

      id = R.id.progressCondition3TextView;
      TextView progressCondition3TextView = ViewBindings.findChildViewById(rootView, id);
      if (progressCondition3TextView == null) {
        break missingId;
      }

      id = R.id.progressHiddenLayout;
      ConstraintLayout progressHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressHiddenLayout == null) {
        break missingId;
      }

      id = R.id.progressReward1TextView;
      AppCompatTextView progressReward1TextView = ViewBindings.findChildViewById(rootView, id);
      if (progressReward1TextView == null) {
        break missingId;
      }

      id = R.id.progressReward2TextView;
      AppCompatTextView progressReward2TextView = ViewBindings.findChildViewById(rootView, id);
      if (progressReward2TextView == null) {
        break missingId;
      }

      id = R.id.progressReward3TextView;
      AppCompatTextView progressReward3TextView = ViewBindings.findChildViewById(rootView, id);
      if (progressReward3TextView == null) {
        break missingId;
      }

      id = R.id.progressStep1Layout;
      LinearLayout progressStep1Layout = ViewBindings.findChildViewById(rootView, id);
      if (progressStep1Layout == null) {
        break missingId;
      }

      id = R.id.progressStep2Layout;
      LinearLayout progressStep2Layout = ViewBindings.findChildViewById(rootView, id);
      if (progressStep2Layout == null) {
        break missingId;
      }

      id = R.id.progressStep3Layout;
      LinearLayout progressStep3Layout = ViewBindings.findChildViewById(rootView, id);
      if (progressStep3Layout == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.progressUnhiddenLayout;
      LinearLayout progressUnhiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressUnhiddenLayout == null) {
        break missingId;
      }

      id = R.id.rulesDescriptionLayout;
      LinearLayout rulesDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (rulesDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.rulesLayout;
      LinearLayout rulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (rulesLayout == null) {
        break missingId;
      }

      id = R.id.rulesMoreTextView;
      TextView rulesMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (rulesMoreTextView == null) {
        break missingId;
      }

      id = R.id.rulesTitleTextView;
      TextView rulesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rulesTitleTextView == null) {
        break missingId;
      }

      id = R.id.scrollBarrierSpace;
      Space scrollBarrierSpace = ViewBindings.findChildViewById(rootView, id);
      if (scrollBarrierSpace == null) {
        break missingId;
      }

      // The same stateView ID constant from this module's R class is also used by the deal
      // products binding; each binding searches only inside its own tree, so the two never see
      // each other's view.
      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.steppingProgressView;
      SteppingProgressView steppingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (steppingProgressView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, once as rootView and
      // once as motionLayout, so both fields hold the same object.
      return new FragmentGoodsDealCardBinding((SavingMotionLayout) rootView, actionButton,
          actionLayout, arrowImageView, backButton, backgroundImageView, barrier1,
          contentBackgroundView, contentLayout, contentScrollView, descriptionLayout,
          descriptionTitleTextView, descriptionValueTextView, endTextView, linkedPartnersLayout,
          linkedPartnersTitleTextView, logoImageView, motionLayout, nameTextView, partnerLayout,
          partnerLogoImageView, partnerNameTextView, partnerSubTitleTextView, productsBottomSpace,
          productsLayout, productsMoreButton, productsRecyclerView, productsTitleTextView,
          progressBackgroundView, progressBottomSpace, progressCondition1TextView,
          progressCondition2TextView, progressCondition3TextView, progressHiddenLayout,
          progressReward1TextView, progressReward2TextView, progressReward3TextView,
          progressStep1Layout, progressStep2Layout, progressStep3Layout, progressTextView,
          progressUnhiddenLayout, rulesDescriptionLayout, rulesLayout, rulesMoreTextView,
          rulesTitleTextView, scrollBarrierSpace, stateView, steppingProgressView, titleTextView);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form,
    // so the message names the layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull return contract: callers never
    // receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

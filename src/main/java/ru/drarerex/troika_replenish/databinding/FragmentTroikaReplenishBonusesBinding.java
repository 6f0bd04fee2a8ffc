/*
 * Gives fragment code typed, non-null references to the nineteen child views of the
 * fragment_troika_replenish_bonuses layout, so the views are looked up once rather than on each
 * use. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * each required ID in a fixed order and creates the binding only once every lookup has found a
 * view. The first ID with no matching view ends the lookups with a NullPointerException that names
 * that ID. The layout root must be a CoordinatorLayout, and getRoot returns that same root for the
 * binding's whole life.
 */
package ru.drarerex.troika_replenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.CustomTextInputLayout;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.troika_replenish.R;
import ru.unluckybatman.masked_edit_text.MaskedEditText;

/**
 * Every field is final and set once, so a binding always refers to the single view tree it was
 * bound to; after a fresh inflate, a new binding is needed.
 */
public final class FragmentTroikaReplenishBonusesBinding implements ViewBinding {
  /**
   * Private, so other code reaches the root only through getRoot, which returns it already typed
   * as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final TextView adTextView;

  @NonNull
  public final ImageView advertisingBannerImageView;

  @NonNull
  public final RecyclerView advertisingCouponsRecyclerView;

  @NonNull
  public final TextView advertisingCouponsTitleTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final FrameLayout ordLayout;

  @NonNull
  public final TextView ordTextView;

  @NonNull
  public final TextInputEditText replenishEditText;

  @NonNull
  public final TextView replenishHelperTextView;

  @NonNull
  public final CustomTextInputLayout replenishTextInputLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * In this layout the card number field is a MaskedEditText, while the roubles layout uses a
   * plain TextInputEditText under the same field name, so code shared between the two screens
   * cannot assume one type.
   */
  @NonNull
  public final MaskedEditText troikaNumberEditText;

  @NonNull
  public final TextInputLayout troikaNumberTextInputLayout;

  /**
   * Private, so bind is the only way in, and every reference here has passed bind's null check
   * before the object exists.
   */
  private FragmentTroikaReplenishBonusesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull StateView actionStateView,
      @NonNull FrameLayout adLayout, @NonNull TextView adTextView,
      @NonNull ImageView advertisingBannerImageView,
      @NonNull RecyclerView advertisingCouponsRecyclerView,
      @NonNull TextView advertisingCouponsTitleTextView, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView balanceTextView, @NonNull StateView metadataStateView,
      @NonNull FrameLayout ordLayout, @NonNull TextView ordTextView,
      @NonNull TextInputEditText replenishEditText, @NonNull TextView replenishHelperTextView,
      @NonNull CustomTextInputLayout replenishTextInputLayout,
      @NonNull NestedScrollView scrollView, @NonNull MaterialToolbar toolbar,
      @NonNull MaskedEditText troikaNumberEditText,
      @NonNull TextInputLayout troikaNumberTextInputLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.adLayout = adLayout;
    this.adTextView = adTextView;
    this.advertisingBannerImageView = advertisingBannerImageView;
    this.advertisingCouponsRecyclerView = advertisingCouponsRecyclerView;
    this.advertisingCouponsTitleTextView = advertisingCouponsTitleTextView;
    this.appBarLayout = appBarLayout;
    this.balanceTextView = balanceTextView;
    this.metadataStateView = metadataStateView;
    this.ordLayout = ordLayout;
    this.ordTextView = ordTextView;
    this.replenishEditText = replenishEditText;
    this.replenishHelperTextView = replenishHelperTextView;
    this.replenishTextInputLayout = replenishTextInputLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.troikaNumberEditText = troikaNumberEditText;
    this.troikaNumberTextInputLayout = troikaNumberTextInputLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTroikaReplenishBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent from which to build layout params, so the
    // root's XML layout attributes are not applied until the root is added to a parent elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroikaReplenishBonusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to that parent; attachment
    // is always off here and done on the next lines instead, so bind receives the inflated root
    // itself and never the parent. If attachToParent is true and parent is null, the addView call
    // throws.
    View root = inflater.inflate(R.layout.fragment_troika_replenish_bonuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroikaReplenishBonusesBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed, which the error message below reads.
    int id;
    // Each failed lookup breaks out of this block. The success path returns from inside it, so any
    // code after the block runs only when a view was missing.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches the views below rootView and does not match rootView itself.
      // The lookups run in alphabetical order of ID, so when several views are missing the first
      // in that order is reported; with both scrollView and toolbar absent, the error names
      // scrollView.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionStateView;
      StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adTextView;
      TextView adTextView = ViewBindings.findChildViewById(rootView, id);
      if (adTextView == null) {
        break missingId;
      }

      id = R.id.advertisingBannerImageView;
      ImageView advertisingBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (advertisingBannerImageView == null) {
        break missingId;
      }

      id = R.id.advertisingCouponsRecyclerView;
      RecyclerView advertisingCouponsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (advertisingCouponsRecyclerView == null) {
        break missingId;
      }

      id = R.id.advertisingCouponsTitleTextView;
      TextView advertisingCouponsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (advertisingCouponsTitleTextView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.balanceTextView;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.ordLayout;
      FrameLayout ordLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordLayout == null) {
        break missingId;
      }

      id = R.id.ordTextView;
      TextView ordTextView = ViewBindings.findChildViewById(rootView, id);
      if (ordTextView == null) {
        break missingId;
      }

      id = R.id.replenishEditText;
      TextInputEditText replenishEditText = ViewBindings.findChildViewById(rootView, id);
      if (replenishEditText == null) {
        break missingId;
      }

      id = R.id.replenishHelperTextView;
      TextView replenishHelperTextView = ViewBindings.findChildViewById(rootView, id);
      if (replenishHelperTextView == null) {
        break missingId;
      }

      id = R.id.replenishTextInputLayout;
      CustomTextInputLayout replenishTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (replenishTextInputLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.troikaNumberEditText;
      MaskedEditText troikaNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (troikaNumberEditText == null) {
        break missingId;
      }

      id = R.id.troikaNumberTextInputLayout;
      TextInputLayout troikaNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (troikaNumberTextInputLayout == null) {
        break missingId;
      }

      // The cast comes after every child lookup has succeeded, so a layout whose root is not a
      // CoordinatorLayout fails here with a ClassCastException rather than with the missing-view
      // error.
      return new FragmentTroikaReplenishBonusesBinding((CoordinatorLayout) rootView, actionButton,
          actionStateView, adLayout, adTextView, advertisingBannerImageView,
          advertisingCouponsRecyclerView, advertisingCouponsTitleTextView, appBarLayout,
          balanceTextView, metadataStateView, ordLayout, ordTextView, replenishEditText,
          replenishHelperTextView, replenishTextInputLayout, scrollView, toolbar, troikaNumberEditText,
          troikaNumberTextInputLayout);
    }
    // Turns the numeric ID back into its full "package:id/name" resource name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

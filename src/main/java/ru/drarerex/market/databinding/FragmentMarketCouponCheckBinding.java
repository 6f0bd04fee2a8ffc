/*
 * Wraps the view tree of layout fragment_market_coupon_check behind a CoordinatorLayout root.
 * Plain child views are stored as final fields. Two included layouts, progressLayout and
 * toolbarLayout, are stored as their own binding objects instead. inflate builds the tree and
 * calls bind, which checks each id in order, breaking to a NullPointerException that names the
 * first missing one. Each included view is bound through its own binding class before the private
 * constructor receives everything.
 */
package ru.drarerex.market.databinding;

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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.databinding.ViewProgressBinding;
import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;
import ru.drarerex.market.R;

public final class FragmentMarketCouponCheckBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A TextView here, so bind accepts any TextView subclass carrying this id.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView alertTextView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView balanceAfterPurchase;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView bonusTextView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView categoryNameTextView;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView descriptionNameTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView nameTextView;

  /**
   * Holds a ViewProgressBinding, not a View: bind finds the included view by id and wraps it with
   * ViewProgressBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final ViewProgressBinding progressLayout;

  @NonNull
  public final TextView purchaseBonusesLabel;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * Likewise a ViewToolbarTitleBinding built from the view found under R.id.toolbarLayout.
   */
  @NonNull
  public final ViewToolbarTitleBinding toolbarLayout;

  /**
   * Receives the two nested bindings already built, so it never touches the included views
   * directly.
   */
  private FragmentMarketCouponCheckBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actionButton, @NonNull LinearLayout actionsLayout,
      @NonNull TextView alertTextView, @NonNull ImageView avatarImageView,
      @NonNull TextView balanceAfterPurchase, @NonNull LinearLayout balanceLayout,
      @NonNull Barrier barrier, @NonNull TextView bonusTextView, @NonNull TextView cancelTextView,
      @NonNull TextView categoryNameTextView, @NonNull LinearLayout descriptionLayout,
      @NonNull TextView descriptionNameTextView, @NonNull TextView descriptionTextView,
      @NonNull ImageView logoImageView, @NonNull ConstraintLayout mainContainer,
      @NonNull TextView nameTextView, @NonNull ViewProgressBinding progressLayout,
      @NonNull TextView purchaseBonusesLabel, @NonNull TextView subtitleTextView,
      @NonNull ViewToolbarTitleBinding toolbarLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionsLayout = actionsLayout;
    this.alertTextView = alertTextView;
    this.avatarImageView = avatarImageView;
    this.balanceAfterPurchase = balanceAfterPurchase;
    this.balanceLayout = balanceLayout;
    this.barrier = barrier;
    this.bonusTextView = bonusTextView;
    this.cancelTextView = cancelTextView;
    this.categoryNameTextView = categoryNameTextView;
    this.descriptionLayout = descriptionLayout;
    this.descriptionNameTextView = descriptionNameTextView;
    this.descriptionTextView = descriptionTextView;
    this.logoImageView = logoImageView;
    this.mainContainer = mainContainer;
    this.nameTextView = nameTextView;
    this.progressLayout = progressLayout;
    this.purchaseBonusesLabel = purchaseBonusesLabel;
    this.subtitleTextView = subtitleTextView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketCouponCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketCouponCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent only supplies the root's layout params, and the manual
    // add below keeps the returned view the root.
    View root = inflater.inflate(R.layout.fragment_market_coupon_check, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketCouponCheckBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and each failure breaks with id set to that view's id; for
    // example, if only cancelTextView is absent, the message names cancelTextView and nothing
    // after it is searched.
    missingId: {
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.alertTextView;
      TextView alertTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertTextView == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.balanceAfterPurchase;
      TextView balanceAfterPurchase = ViewBindings.findChildViewById(rootView, id);
      if (balanceAfterPurchase == null) {
        break missingId;
      }

      id = R.id.balanceLayout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bonusTextView;
      TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.categoryNameTextView;
      TextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.descriptionNameTextView;
      TextView descriptionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionNameTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      // Fetched as plain View because the included layout's root class does not matter here; only
      // its presence is checked before handing it on.
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // Built straight after its null check; any exception thrown inside ViewProgressBinding.bind
      // leaves this method directly instead of reaching the throw below.
      ViewProgressBinding binding_progressLayout = ViewProgressBinding.bind(progressLayout);

      id = R.id.purchaseBonusesLabel;
      TextView purchaseBonusesLabel = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBonusesLabel == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Same pattern as progressLayout: the found view is wrapped, and that binding object is what
      // gets stored.
      ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

      // Reached only when all lookups succeeded; rootView must be a CoordinatorLayout or this cast
      // throws ClassCastException.
      return new FragmentMarketCouponCheckBinding((CoordinatorLayout) rootView, actionButton,
          actionsLayout, alertTextView, avatarImageView, balanceAfterPurchase, balanceLayout,
          barrier, bonusTextView, cancelTextView, categoryNameTextView, descriptionLayout,
          descriptionNameTextView, descriptionTextView, logoImageView, mainContainer, nameTextView,
          binding_progressLayout, purchaseBonusesLabel, subtitleTextView, binding_toolbarLayout);
    }
    // Converts the numeric id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

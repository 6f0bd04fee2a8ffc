/*
 * Gives typed access to the views of the fragment_market_product_details layout, whose root is a
 * CoordinatorLayout. Both inflate overloads inflate that layout and pass the root to bind, and
 * bind can also be called directly on a view already inflated from it. bind finds every required
 * child by id, in a fixed order, and calls the private constructor only when all of them were
 * found. Callers then read the public final fields and getRoot. Nothing in an instance changes
 * after construction.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.core_ui.widgets.custom_views.contact.ContactView;
import ru.drarerex.market.R;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot without knowing
 * which layout it came from.
 */
public final class FragmentMarketProductDetailsBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts it to CoordinatorLayout, and the same object is also
   * stored in coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The public view fields are final. Because the constructor runs only after every lookup in bind
   * succeeded, none of them is null. They point into the inflated hierarchy, so setting text or
   * visibility through them acts on those views directly.
   */
  @NonNull
  public final TextView actionButtonTextView;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final TextView badgeTextView;

  @NonNull
  public final ImageView badgeImageView;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final AppCompatTextView bonusesTextView;

  @NonNull
  public final ImageButton closeImageView;

  @NonNull
  public final ContactView contactBlock;

  /**
   * Not found by id as a child. bind fills it with the root view itself, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout currenciesContainer;

  @NonNull
  public final LinearLayout descriptionLabelsContainer;

  @NonNull
  public final ConstraintLayout descriptionLayout;

  @NonNull
  public final HorizontalScrollView descriptionScrollView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final RecyclerView infoRecyclerView;

  @NonNull
  public final CardView logoCardView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final StateView metaDataStateView;

  @NonNull
  public final ConstraintLayout miniBannerLayout;

  @NonNull
  public final TextView miniBannerTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout partnerContainer;

  @NonNull
  public final TextView partnerTitleTextView;

  @NonNull
  public final LinearLayout purchaseActionLayout;

  @NonNull
  public final TextView purchaseBonusesLabel;

  @NonNull
  public final ConstraintLayout purchaseLayout;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance. It stores each reference unchanged. Its
   * parameter order must match the argument list in bind. Several neighbouring parameters share a
   * type, such as logoImageView and mainImageView, or subtitleTextView and titleTextView, so
   * swapping two of them would still compile but bind the wrong views.
   */
  private FragmentMarketProductDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actionButtonTextView, @NonNull StateView actionStateView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView avatarImageView,
      @NonNull LinearLayout badgeLayout, @NonNull TextView badgeTextView, @NonNull ImageView badgeImageView,
      @NonNull TextView balanceTextView, @NonNull ImageView bannerImageView,
      @NonNull AppCompatTextView bonusesTextView, @NonNull ImageButton closeImageView,
      @NonNull ContactView contactBlock, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout currenciesContainer, @NonNull LinearLayout descriptionLabelsContainer,
      @NonNull ConstraintLayout descriptionLayout, @NonNull HorizontalScrollView descriptionScrollView,
      @NonNull TextView descriptionTextView, @NonNull RecyclerView infoRecyclerView,
      @NonNull CardView logoCardView, @NonNull ImageView logoImageView,
      @NonNull ImageView mainImageView, @NonNull StateView metaDataStateView,
      @NonNull ConstraintLayout miniBannerLayout, @NonNull TextView miniBannerTextView,
      @NonNull TextView nameTextView, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout partnerContainer, @NonNull TextView partnerTitleTextView,
      @NonNull LinearLayout purchaseActionLayout, @NonNull TextView purchaseBonusesLabel,
      @NonNull ConstraintLayout purchaseLayout, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButtonTextView = actionButtonTextView;
    this.actionStateView = actionStateView;
    this.appBarLayout = appBarLayout;
    this.avatarImageView = avatarImageView;
    this.badgeLayout = badgeLayout;
    this.badgeTextView = badgeTextView;
    this.badgeImageView = badgeImageView;
    this.balanceTextView = balanceTextView;
    this.bannerImageView = bannerImageView;
    this.bonusesTextView = bonusesTextView;
    this.closeImageView = closeImageView;
    this.contactBlock = contactBlock;
    this.coordinatorLayout = coordinatorLayout;
    this.currenciesContainer = currenciesContainer;
    this.descriptionLabelsContainer = descriptionLabelsContainer;
    this.descriptionLayout = descriptionLayout;
    this.descriptionScrollView = descriptionScrollView;
    this.descriptionTextView = descriptionTextView;
    this.infoRecyclerView = infoRecyclerView;
    this.logoCardView = logoCardView;
    this.logoImageView = logoImageView;
    this.mainImageView = mainImageView;
    this.metaDataStateView = metaDataStateView;
    this.miniBannerLayout = miniBannerLayout;
    this.miniBannerTextView = miniBannerTextView;
    this.nameTextView = nameTextView;
    this.nestedScrollView = nestedScrollView;
    this.partnerContainer = partnerContainer;
    this.partnerTitleTextView = partnerTitleTextView;
    this.purchaseActionLayout = purchaseActionLayout;
    this.purchaseBonusesLabel = purchaseBonusesLabel;
    this.purchaseLayout = purchaseLayout;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the stored root with the narrower CoordinatorLayout type, which is allowed as a
   * covariant return for the interface method.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The root is then
   * inflated without a parent, so no parent turns its layout attributes into layout parameters.
   */
  @NonNull
  public static FragmentMarketProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching is wanted, so the parent only supplies
   * layout parameters for the root.
   */
  @NonNull
  public static FragmentMarketProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_market_product_details, parent, false);
    // Adds the root by hand afterwards. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the children after the root may already have been added to parent. If a child is
    // missing, the exception from bind is thrown while the root stays attached.
    return bind(root);
  }

  @NonNull
  public static FragmentMarketProductDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break jumps past the return to the error path after this block. id is assigned before
    // each search, so after a break it still holds the id of the view that was not found. Example:
    // if actionButtonTextView and actionStateView exist but appBarLayout does not, the block is
    // left at the third check with id equal to R.id.appBarLayout.
    missingId: {
      id = R.id.actionButtonTextView;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view has the id. The result is assigned to the declared type
      // without a check, so a view of another class under that id fails with a ClassCastException
      // rather than taking the missing-view path.
      TextView actionButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonTextView == null) {
        break missingId;
      }

      id = R.id.actionStateView;
      StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.badgeLayout;
      LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.badgeTextView;
      TextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      id = R.id.badgeImageView;
      ImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView == null) {
        break missingId;
      }

      id = R.id.balanceTextView;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.bonusesTextView;
      AppCompatTextView bonusesTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTextView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageButton closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.contactBlock;
      ContactView contactBlock = ViewBindings.findChildViewById(rootView, id);
      if (contactBlock == null) {
        break missingId;
      }

      // The root also serves as coordinatorLayout. This cast comes after the first twelve lookups,
      // so a root of another type fails here only when all twelve of those children were found.
      // Otherwise the missing-view error is raised first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.currenciesContainer;
      LinearLayout currenciesContainer = ViewBindings.findChildViewById(rootView, id);
      if (currenciesContainer == null) {
        break missingId;
      }

      id = R.id.descriptionLabelsContainer;
      LinearLayout descriptionLabelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabelsContainer == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.descriptionScrollView;
      HorizontalScrollView descriptionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionScrollView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.infoRecyclerView;
      RecyclerView infoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (infoRecyclerView == null) {
        break missingId;
      }

      id = R.id.logoCardView;
      CardView logoCardView = ViewBindings.findChildViewById(rootView, id);
      if (logoCardView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.mainImageView;
      ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.metaDataStateView;
      StateView metaDataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metaDataStateView == null) {
        break missingId;
      }

      id = R.id.miniBannerLayout;
      ConstraintLayout miniBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (miniBannerLayout == null) {
        break missingId;
      }

      id = R.id.miniBannerTextView;
      TextView miniBannerTextView = ViewBindings.findChildViewById(rootView, id);
      if (miniBannerTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.partnerContainer;
      LinearLayout partnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (partnerContainer == null) {
        break missingId;
      }

      id = R.id.partnerTitleTextView;
      TextView partnerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (partnerTitleTextView == null) {
        break missingId;
      }

      id = R.id.purchaseActionLayout;
      LinearLayout purchaseActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseActionLayout == null) {
        break missingId;
      }

      id = R.id.purchaseBonusesLabel;
      TextView purchaseBonusesLabel = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBonusesLabel == null) {
        break missingId;
      }

      id = R.id.purchaseLayout;
      ConstraintLayout purchaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLayout == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // toolbar is the last check. Reaching the return below means every lookup in this block
      // found its view.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. The arguments must keep the
      // constructor's exact order, with the root passed a second time in the fourteenth position
      // as coordinatorLayout.
      return new FragmentMarketProductDetailsBinding((CoordinatorLayout) rootView,
          actionButtonTextView, actionStateView, appBarLayout, avatarImageView, badgeLayout,
          badgeTextView, badgeImageView, balanceTextView, bannerImageView, bonusesTextView, closeImageView,
          contactBlock, coordinatorLayout, currenciesContainer, descriptionLabelsContainer,
          descriptionLayout, descriptionScrollView, descriptionTextView, infoRecyclerView,
          logoCardView, logoImageView, mainImageView, metaDataStateView, miniBannerLayout,
          miniBannerTextView, nameTextView, nestedScrollView, partnerContainer, partnerTitleTextView,
          purchaseActionLayout, purchaseBonusesLabel, purchaseLayout, subtitleTextView, titleTextView,
          toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing toolbar is reported with a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised from inflate or bind, naming the view, rather than leaving a null
    // field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

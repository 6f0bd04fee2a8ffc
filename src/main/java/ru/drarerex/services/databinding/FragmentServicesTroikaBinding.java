/*
 * Holds typed references to the views of the fragment_services_troika layout, so callers need no
 * id lookups of their own. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves each required id under that root, wraps the two included views in their own
 * bindings, and only then calls the private constructor. If any required view is absent, bind
 * throws instead of returning a partial object, so every public field of a returned instance is
 * non-null. The root must be a CoordinatorLayout, and getRoot hands back that same object.
 */
package ru.drarerex.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.services.R;

public final class FragmentServicesTroikaBinding implements ViewBinding {
/**
 * Private, so bind is the only way to build an instance. It receives views that bind has already
 * checked as non-null and only stores them; rootView and coordinator arrive as the same object.
 */
private FragmentServicesTroikaBinding(@NonNull CoordinatorLayout rootView, @NonNull Button actionButton,
 @NonNull StateView actionStateView, @NonNull FrameLayout adLayout, @NonNull TextView adTextView,
 @NonNull ItemServicesCardBinding addNewCard, @NonNull AppBarLayout appBarLayout, @NonNull ImageView
 bannerImageView, @NonNull ConstraintLayout bannerLayout, @NonNull FrameLayout bottomBarButtonContainer,
 @NonNull LinearLayout bottomBarContainer, @NonNull LinearLayout cardActionsLayout, @NonNull Button
 cardButton, @NonNull ImageView cardGradientImageView, @NonNull ImageView cardImageView, @NonNull
 CardView cardLayout, @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout copyLayout,
 @NonNull TextView copyTextView, @NonNull FrameLayout mainLayout, @NonNull LinearLayout menuContainer,
 @NonNull TextView menuTextView, @NonNull StateView metadataStateView, @NonNull FrameLayout noteLayout,
 @NonNull TextView noteTextView, @NonNull FrameLayout ordLayout, @NonNull TextView ordTextView,
 @NonNull LinearLayout replaceCardLayout, @NonNull TextView replaceTextView, @NonNull RecyclerView
 savedCardsRecyclerView, @NonNull TextView savedCardsTextView, @NonNull NestedScrollView scrollView,
 @NonNull TextView statusTextView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull
 LinearLayout ticketsContainer, @NonNull TextView toggleTextView, @NonNull
 ViewServicesToolbarBalanceBinding toolbarLayout, @NonNull ImageView troikaImageView) {
  this.rootView = rootView;
  this.actionButton = actionButton;
  this.actionStateView = actionStateView;
  this.adLayout = adLayout;
  this.adTextView = adTextView;
  this.addNewCard = addNewCard;
  this.appBarLayout = appBarLayout;
  this.bannerImageView = bannerImageView;
  this.bannerLayout = bannerLayout;
  this.bottomBarButtonContainer = bottomBarButtonContainer;
  this.bottomBarContainer = bottomBarContainer;
  this.cardActionsLayout = cardActionsLayout;
  this.cardButton = cardButton;
  this.cardGradientImageView = cardGradientImageView;
  this.cardImageView = cardImageView;
  this.cardLayout = cardLayout;
  this.coordinator = coordinator;
  this.copyLayout = copyLayout;
  this.copyTextView = copyTextView;
  this.mainLayout = mainLayout;
  this.menuContainer = menuContainer;
  this.menuTextView = menuTextView;
  this.metadataStateView = metadataStateView;
  this.noteLayout = noteLayout;
  this.noteTextView = noteTextView;
  this.ordLayout = ordLayout;
  this.ordTextView = ordTextView;
  this.replaceCardLayout = replaceCardLayout;
  this.replaceTextView = replaceTextView;
  this.savedCardsRecyclerView = savedCardsRecyclerView;
  this.savedCardsTextView = savedCardsTextView;
  this.scrollView = scrollView;
  this.statusTextView = statusTextView;
  this.swipeRefreshLayout = swipeRefreshLayout;
  this.ticketsContainer = ticketsContainer;
  this.toggleTextView = toggleTextView;
  this.toolbarLayout = toolbarLayout;
  this.troikaImageView = troikaImageView;
}

  /**
   * Private and exposed only through getRoot; it is the inflated layout's top view, cast to
   * CoordinatorLayout by bind.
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

  /**
   * A nested binding rather than a bare view. It is built by ItemServicesCardBinding.bind from the
   * view with id addNewCard, so the views inside it are reached through that object's fields.
   */
  @NonNull
  public final ItemServicesCardBinding addNewCard;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final FrameLayout bottomBarButtonContainer;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final LinearLayout cardActionsLayout;

  @NonNull
  public final Button cardButton;

  @NonNull
  public final ImageView cardGradientImageView;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final CardView cardLayout;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final TextView copyTextView;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final TextView menuTextView;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final FrameLayout noteLayout;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final FrameLayout ordLayout;

  @NonNull
  public final TextView ordTextView;

  @NonNull
  public final LinearLayout replaceCardLayout;

  @NonNull
  public final TextView replaceTextView;

  @NonNull
  public final RecyclerView savedCardsRecyclerView;

  @NonNull
  public final TextView savedCardsTextView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout ticketsContainer;

  @NonNull
  public final TextView toggleTextView;

  /**
   * A nested binding for the view found under id toolbarLayout; the views inside that view are
   * reached through its own fields.
   */
  @NonNull
  public final ViewServicesToolbarBalanceBinding toolbarLayout;

  @NonNull
  public final ImageView troikaImageView;

  /**
   * Returns the stored root without inflating again, so repeated calls give the same view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against any container
   * and the view stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentServicesTroikaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since the root is then
   * added to it directly.
   */
  @NonNull
  public static FragmentServicesTroikaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind needs. A given parent is still used to create layout
    // params, and attaching is done in the next step.
    View root = inflater.inflate(R.layout.fragment_services_troika, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws for a missing view, the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Resolves the required views under rootView in a fixed order and stops at the first one
   * missing. The two included views are bound through their own bind methods, which can throw for
   * views missing inside them.
   */
  @NonNull
  public static FragmentServicesTroikaBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, the labeled break leaves it
    // pointing at the missing view so the error below can name it.
    int id;
    // A labeled block used as the single exit for failed lookups: falling out of it is the failure
    // path, while success returns from inside.
    missingId:
    {
      // Example: if actionButton is found but no view with id actionStateView exists, the break
      // happens with id equal to R.id.actionStateView, and the message names that entry.
      id = R.id.actionButton;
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

      id = R.id.addNewCard;
      // Looked up as a plain View because it is wrapped in a typed binding just below, not used as
      // one specific widget type.
      View addNewCard = ViewBindings.findChildViewById(rootView, id);
      if (addNewCard == null) {
        break missingId;
      }
      // Delegates to the nested binding, which checks its own children and may throw before the
      // remaining ids here are checked.
      ItemServicesCardBinding binding_addNewCard = ItemServicesCardBinding.bind(addNewCard);

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bottomBarButtonContainer;
      FrameLayout bottomBarButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarButtonContainer == null) {
        break missingId;
      }

      id = R.id.bottomBarContainer;
      LinearLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.cardActionsLayout;
      LinearLayout cardActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardActionsLayout == null) {
        break missingId;
      }

      id = R.id.cardButton;
      Button cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.cardGradientImageView;
      ImageView cardGradientImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardGradientImageView == null) {
        break missingId;
      }

      id = R.id.cardImageView;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // Not looked up by id: the root is cast directly, so no null check applies, and a root of
      // another type fails here with ClassCastException rather than with the missing-view error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.copyLayout;
      LinearLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.copyTextView;
      TextView copyTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyTextView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.menuTextView;
      TextView menuTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuTextView == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.noteLayout;
      FrameLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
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

      id = R.id.replaceCardLayout;
      LinearLayout replaceCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (replaceCardLayout == null) {
        break missingId;
      }

      id = R.id.replaceTextView;
      TextView replaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (replaceTextView == null) {
        break missingId;
      }

      id = R.id.savedCardsRecyclerView;
      RecyclerView savedCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (savedCardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.savedCardsTextView;
      TextView savedCardsTextView = ViewBindings.findChildViewById(rootView, id);
      if (savedCardsTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ticketsContainer;
      LinearLayout ticketsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsContainer == null) {
        break missingId;
      }

      id = R.id.toggleTextView;
      TextView toggleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toggleTextView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // As with addNewCard, the found view is wrapped in its own binding, whose bind may throw for
      // views missing inside it.
      ViewServicesToolbarBalanceBinding binding_toolbarLayout = ViewServicesToolbarBalanceBinding.bind(toolbarLayout);

      id = R.id.troikaImageView;
      ImageView troikaImageView = ViewBindings.findChildViewById(rootView, id);
      if (troikaImageView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so each argument is non-null. The root is
      // cast again for the rootView parameter and is also passed as coordinator.
      return new FragmentServicesTroikaBinding((CoordinatorLayout) rootView, actionButton,
          actionStateView, adLayout, adTextView, binding_addNewCard, appBarLayout, bannerImageView,
          bannerLayout, bottomBarButtonContainer, bottomBarContainer, cardActionsLayout, cardButton,
          cardGradientImageView, cardImageView, cardLayout, coordinator, copyLayout, copyTextView,
          mainLayout, menuContainer, menuTextView, metadataStateView, noteLayout, noteTextView,
          ordLayout, ordTextView, replaceCardLayout, replaceTextView, savedCardsRecyclerView,
          savedCardsTextView, scrollView, statusTextView, swipeRefreshLayout, ticketsContainer,
          toggleTextView, binding_toolbarLayout, troikaImageView);
    }
    // Turns the numeric id into the package:type/entry name that Resources.getResourceName
    // returns, so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, and no binding object is returned for a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

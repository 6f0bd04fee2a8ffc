/*
 * Binds the fragment_favourite_coupon layout. It has the same app bar, frame, state view, list,
 * refresh container and toolbar binding as the favourite screen, plus an empty-state block made of
 * a LinearLayout, two text views and a button. inflate creates the tree and hands it to bind. bind
 * resolves the ten ids in a fixed order and casts each, binds the toolbar sub-tree through
 * ViewFavouriteToolbarBinding and builds the instance. If an id cannot be found, it throws a
 * NullPointerException naming the first one.
 */
package ru.drarerex.favourite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.favourite.R;

public final class FragmentFavouriteCouponBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to CoordinatorLayout, so a root of another
   * class fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * emptyButton, emptyLayout and the two empty text views are required like the rest: bind fails
   * if the layout lacks any of them.
   */
  @NonNull
  public final Button emptyButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptySubtitleTextView;

  @NonNull
  public final TextView emptyTitleTextView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ViewFavouriteToolbarBinding toolbarLayout;

  /**
   * Private, so instances only come from bind. It stores the references without checking them.
   */
  private FragmentFavouriteCouponBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button emptyButton,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptySubtitleTextView,
      @NonNull TextView emptyTitleTextView, @NonNull FrameLayout frameLayout,
      @NonNull StateView metadataStateView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ViewFavouriteToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyButton = emptyButton;
    this.emptyLayout = emptyLayout;
    this.emptySubtitleTextView = emptySubtitleTextView;
    this.emptyTitleTextView = emptyTitleTextView;
    this.frameLayout = frameLayout;
    this.metadataStateView = metadataStateView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are not tied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens below only when asked, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_favourite_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteCouponBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if emptyLayout and
    // recyclerView are both absent, id still holds emptyLayout's id when the block is left, so
    // only that name is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.emptyButton;
      // A view found with this id but of another class throws a ClassCastException here instead of
      // the missing-id error.
      Button emptyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptySubtitleTextView;
      TextView emptySubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitleTextView == null) {
        break missingId;
      }

      id = R.id.emptyTitleTextView;
      TextView emptyTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTextView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Fetched untyped because only the nested binding needs it.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Errors inside the nested bind propagate as they are, bypassing the message built after
      // this block.
      ViewFavouriteToolbarBinding binding_toolbarLayout = ViewFavouriteToolbarBinding.bind(toolbarLayout);

      // Reached only when all ten lookups succeeded and the toolbar sub-tree is bound.
      return new FragmentFavouriteCouponBinding((CoordinatorLayout) rootView, appBarLayout,
          emptyButton, emptyLayout, emptySubtitleTextView, emptyTitleTextView, frameLayout,
          metadataStateView, recyclerView, swipeRefreshLayout, binding_toolbarLayout);
    }
    // Resource name of the id that was missing, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The same NullPointerException type is used for any missing view; only the message tells
    // which.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

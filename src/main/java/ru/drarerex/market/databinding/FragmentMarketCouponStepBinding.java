/*
 * Wraps the view tree of layout fragment_market_coupon_step: a CoordinatorLayout root, a
 * RecyclerView, and an included toolbar held as a ViewToolbarTitleBinding. inflate builds the tree
 * and passes its root to bind. bind checks both ids in order and wraps the toolbar view, throwing
 * a NullPointerException naming the first missing id.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;
import ru.drarerex.market.R;

public final class FragmentMarketCouponStepBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding, so the toolbar's inner views are reached through this object rather than by
   * id.
   */
  @NonNull
  public final ViewToolbarTitleBinding toolbarLayout;

  private FragmentMarketCouponStepBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ViewToolbarTitleBinding toolbarLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketCouponStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketCouponStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_market_coupon_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketCouponStepBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Fetched as plain View and checked only for presence; ViewToolbarTitleBinding.bind below
      // turns it into the stored binding.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

      // Reached only when both views were found; the root must be a CoordinatorLayout or the cast
      // throws.
      return new FragmentMarketCouponStepBinding((CoordinatorLayout) rootView, recyclerView,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

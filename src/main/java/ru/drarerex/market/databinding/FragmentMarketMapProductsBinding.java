/*
 * Ties the map-products layout to typed view references. inflate builds the view tree from
 * R.layout.fragment_market_map_products and passes its root to bind. bind looks up the map, the
 * list and the toolbar include by id, then stores them in final fields. Callers either inflate a
 * new tree or call bind on one that already exists, and afterwards reach each view through the
 * fields and the root through getRoot.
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

import com.yandex.mapkit.mapview.MapView;

import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;
import ru.drarerex.market.R;

public final class FragmentMarketMapProductsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The included toolbar is held as its own binding object, so its inner views are reached through
   * that object rather than by further id lookups here.
   */
  @NonNull
  public final ViewToolbarTitleBinding toolbarLayout;

  /**
   * Private, so a binding can only be built by bind, after every required view has been found.
   */
  private FragmentMarketMapProductsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MapView mapView, @NonNull RecyclerView recyclerView,
      @NonNull ViewToolbarTitleBinding toolbarLayout) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketMapProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketMapProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent here only supplies layout params. The
    // addView below does the attaching, which means attachToParent set to true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.fragment_market_map_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketMapProductsBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here before searching. When a search comes back null and breaks
    // out of the block, id still names the first missing view in field order.
    int id;
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // The include is looked up as a plain View and then handed to the nested binding's bind.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type fails
      // with ClassCastException.
      return new FragmentMarketMapProductsBinding((CoordinatorLayout) rootView, mapView,
          recyclerView, binding_toolbarLayout);
    }
    // Reached only through a break. getResourceName expands the id into its package:type/entry
    // form, so if the map is found but the list is not, the message ends in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the partners map screen layout, rooted at a CoordinatorLayout, to typed fields for its app
 * bar, search view, map view, list and an included toolbar. bind looks up each required child by
 * ID in order, reuses the root as the coordinatorLayout field, and hands the included toolbar view
 * to its own binding class, nesting that binding inside this one. The first missing ID aborts the
 * lookup with a NullPointerException that names it. Both inflate overloads end in bind.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.yandex.mapkit.mapview.MapView;

import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;
import ru.drarerex.offers.R;
import ru.drarerex.offers.ui.partners_map.custom_view.MapSearchView;

public final class FragmentOffersMapPartnersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MapSearchView mapSearchView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a binding for the included toolbar rather than a view, so callers reach the toolbar's
   * children through that object.
   */
  @NonNull
  public final ViewToolbarTitleBinding toolbarLayout;

  private FragmentOffersMapPartnersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull MapSearchView mapSearchView, @NonNull MapView mapView,
      @NonNull RecyclerView recyclerView, @NonNull ViewToolbarTitleBinding toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.mapSearchView = mapSearchView;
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
  public static FragmentOffersMapPartnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersMapPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the CoordinatorLayout root itself, which
    // bind casts; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_offers_map_partners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersMapPartnersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root itself is the coordinatorLayout view.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // coordinatorLayout skips the lookup because findChildViewById searches only beneath
      // rootView and would not match the root's own ID.
      id = R.id.mapSearchView;
      MapSearchView mapSearchView = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchView == null) {
        break missingId;
      }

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
      // Typed as a plain View because the included layout's root type is left to
      // ViewToolbarTitleBinding to handle.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The included view's own children are resolved by ViewToolbarTitleBinding.bind, not here;
      // this runs only after the include itself was found.
      ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

      // rootView is cast again here; it is the same object as coordinatorLayout, so getRoot and
      // the coordinatorLayout field return the same view.
      return new FragmentOffersMapPartnersBinding((CoordinatorLayout) rootView, appBarLayout,
          coordinatorLayout, mapSearchView, mapView, recyclerView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

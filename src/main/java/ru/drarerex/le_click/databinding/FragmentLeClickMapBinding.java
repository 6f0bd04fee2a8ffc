/*
 * Binds the map fragment layout, whose root is a CoordinatorLayout. inflate builds
 * fragment_le_click_map and hands the root to bind, which finds the app bar, cluster list, map
 * view, state view and toolbar by ID. The coordinatorLayout field is not looked up; it is the root
 * itself, so it and getRoot refer to one object. bind returns an instance only when every lookup
 * succeeds and otherwise throws a NullPointerException naming the first missing ID.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.yandex.mapkit.mapview.MapView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;

public final class FragmentLeClickMapBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RecyclerView clusterRestaurantsRecyclerView;

    /**
     * Same object as rootView; bind assigns it by casting the root rather than by a child search.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Bound like the other children; this binding makes no calls on the map view.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final StateView stateView;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentLeClickMapBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull RecyclerView clusterRestaurantsRecyclerView,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull MapView mapView,
            @NonNull StateView stateView,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.clusterRestaurantsRecyclerView = clusterRestaurantsRecyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.mapView = mapView;
        this.stateView = stateView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLeClickMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLeClickMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate from returning parent; parent only shapes the root's
        // LayoutParams.
        View root = inflater.inflate(ru.drarerex.le_click.R.layout.fragment_le_click_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLeClickMapBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ru.drarerex.le_click.R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                id = ru.drarerex.le_click.R.id.clusterRestaurantsRecyclerView;
                RecyclerView clusterRestaurantsRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (clusterRestaurantsRecyclerView != null) {
                    // The root is cast directly instead of being searched for, because
                    // findChildViewById only looks inside rootView and would never return rootView
                    // itself. No ID is recorded for this step, so a root of another type throws
                    // ClassCastException rather than the missing-ID error.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                    id = ru.drarerex.le_click.R.id.mapView;
                    MapView mapView = ViewBindings.findChildViewById(rootView, id);
                    if (mapView != null) {
                        id = ru.drarerex.le_click.R.id.stateView;
                        StateView stateView = ViewBindings.findChildViewById(rootView, id);
                        if (stateView != null) {
                            id = ru.drarerex.le_click.R.id.toolbar;
                            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                return new FragmentLeClickMapBinding((CoordinatorLayout) rootView, appBarLayout, clusterRestaurantsRecyclerView,
                                        coordinatorLayout, mapView, stateView, toolbar
                                );
                            }
                        }
                    }
                }
            }
        }
        // For example, if mapView is missing, id is R.id.mapView here and the message ends in
        // id/mapView; stateView and toolbar were never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the fragment_market_map layout. inflate builds the layout and
 * passes the new root to bind, and bind may also be called on a root inflated elsewhere. bind
 * looks up every required child by id and throws at the first one missing, so any returned
 * instance holds all of its views non-null. The root must be a CoordinatorLayout, since it is cast
 * without a check.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.yandex.mapkit.mapview.MapView;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.market.R;

public final class FragmentMarketMapBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Not looked up as a child: bind stores the root itself here, so this field and getRoot return
     * the same object.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final StateView stateView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RecyclerView tradePointsRecyclerView;

    /**
     * Private; only bind creates instances, after checking each looked-up argument for null.
     */
    private FragmentMarketMapBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull MapView mapView, @NonNull StateView stateView,
            @NonNull MaterialToolbar toolbar, @NonNull RecyclerView tradePointsRecyclerView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.mapView = mapView;
        this.stateView = stateView;
        this.toolbar = toolbar;
        this.tradePointsRecyclerView = tradePointsRecyclerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the layout root rather than parent,
     * and attachment is then done by hand with addView; parent must therefore be non-null whenever
     * attachToParent is true.
     */
    @NonNull
    public static FragmentMarketMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_market_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketMapBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the missing view used
        // in the exception below.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            // Lookups run in a fixed order, so only the first missing view is reported; with
            // mapView and toolbar both absent, the message names mapView.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.mapView;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.stateView;
            StateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tradePointsRecyclerView;
            RecyclerView tradePointsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (tradePointsRecyclerView == null) {
                break missingId;
            }

            return new FragmentMarketMapBinding((CoordinatorLayout) rootView, appBarLayout,
                    coordinatorLayout, mapView, stateView, toolbar, tradePointsRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

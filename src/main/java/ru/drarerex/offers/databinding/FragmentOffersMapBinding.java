/*
 * Binds the views of the offers map fragment layout to typed fields so callers avoid repeated id
 * lookups. `inflate` builds the layout from `R.layout.fragment_offers_map` and hands its root to
 * `bind`. `bind` looks up every required child by id and passes them to the private constructor.
 * The layout root must be a `CoordinatorLayout`; it is exposed both through `getRoot` and as the
 * `coordinatorLayout` field. `bind` stops at the first id it cannot find and throws a
 * `NullPointerException` naming that view's resource.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.yandex.mapkit.mapview.MapView;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.offers.R;

/**
 * Holds one final reference per required view, all set once in the constructor and never
 * reassigned.
 */
public final class FragmentOffersMapBinding implements ViewBinding {
    /**
     * Kept private and read through `getRoot`; it refers to the same object as
     * `coordinatorLayout`.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Not a separate child found by id: `bind` fills it by casting the root view itself.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final ImageView searchBackgroundImageView;

    @NonNull
    public final ImageButton searchClearButton;

    @NonNull
    public final ImageView searchDelimiterImageView;

    @NonNull
    public final ImageView searchIconImageView;

    @NonNull
    public final ConstraintLayout searchLayout;

    @NonNull
    public final EditText searchQueryEditText;

    @NonNull
    public final LinearLayout searchResultsLayout;

    @NonNull
    public final StateView stateView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RecyclerView tradePointsRecyclerView;

    /**
     * Private, so instances come only from `bind`, which has already null-checked every argument.
     */
    private FragmentOffersMapBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull MapView mapView,
            @NonNull ImageView searchBackgroundImageView,
            @NonNull ImageButton searchClearButton,
            @NonNull ImageView searchDelimiterImageView,
            @NonNull ImageView searchIconImageView,
            @NonNull ConstraintLayout searchLayout,
            @NonNull EditText searchQueryEditText,
            @NonNull LinearLayout searchResultsLayout,
            @NonNull StateView stateView,
            @NonNull MaterialToolbar toolbar,
            @NonNull RecyclerView tradePointsRecyclerView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.mapView = mapView;
        this.searchBackgroundImageView = searchBackgroundImageView;
        this.searchClearButton = searchClearButton;
        this.searchDelimiterImageView = searchDelimiterImageView;
        this.searchIconImageView = searchIconImageView;
        this.searchLayout = searchLayout;
        this.searchQueryEditText = searchQueryEditText;
        this.searchResultsLayout = searchResultsLayout;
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
    public static FragmentOffersMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and `false`, so the returned root is detached and gets no layout
        // params from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOffersMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach always `false` so `inflate` returns the layout root itself; with
        // `true`, `LayoutInflater` would return the parent, and `bind` would search the wrong
        // view.
        View root = inflater.inflate(R.layout.fragment_offers_map, parent, false);
        // A `true` flag with a null parent fails here on `addView`, since nothing checks `parent`
        // first.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOffersMapBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so that after a `break` it still names the view that was
        // not found.
        int id;
        // Labelled block: any failed lookup breaks out past the `return` and reaches the error
        // path below.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // Unchecked cast of the root. A layout whose root is not a `CoordinatorLayout` throws
            // `ClassCastException` here, after `appBarLayout` was already found.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.mapView;
            // `findChildViewById` searches the descendants of `rootView` and returns null when no
            // view has this id.
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.searchBackgroundImageView;
            ImageView searchBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (searchBackgroundImageView == null) {
                break missingId;
            }

            id = R.id.searchClearButton;
            ImageButton searchClearButton = ViewBindings.findChildViewById(rootView, id);
            if (searchClearButton == null) {
                break missingId;
            }

            id = R.id.searchDelimiterImageView;
            ImageView searchDelimiterImageView = ViewBindings.findChildViewById(rootView, id);
            if (searchDelimiterImageView == null) {
                break missingId;
            }

            id = R.id.searchIconImageView;
            ImageView searchIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (searchIconImageView == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.searchQueryEditText;
            EditText searchQueryEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchQueryEditText == null) {
                break missingId;
            }

            id = R.id.searchResultsLayout;
            LinearLayout searchResultsLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchResultsLayout == null) {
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

            // The same root is passed twice, once as `rootView` and once as `coordinatorLayout`.
            // This is reached only when all twelve child lookups succeeded.
            return new FragmentOffersMapBinding((CoordinatorLayout) rootView, appBarLayout,
                    coordinatorLayout, mapView, searchBackgroundImageView, searchClearButton,
                    searchDelimiterImageView, searchIconImageView, searchLayout, searchQueryEditText,
                    searchResultsLayout, stateView, toolbar, tradePointsRecyclerView);
        }
        // Turns the numeric id into its full resource name, in the form package:type/entry. For
        // example, if the map view is absent, `id` still holds `R.id.mapView` and the name ends in
        // `id/mapView`.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails fast rather than returning a binding with a null field, because every public field
        // is declared non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the fragment_market_orders layout: the root plus nine child
 * views checked in bind. Both inflate overloads end in bind, which walks the ids in a fixed order
 * and either returns a fully populated instance or throws naming the first missing view. Fields
 * are final and public, so callers read them directly after creation.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.market.R;

public final class FragmentMarketOrdersBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Same object as rootView; bind fills it by casting the root rather than searching for a
     * child.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView emptyImageView;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final TextView emptySubtitleTextView;

    @NonNull
    public final TextView emptyTitleTextView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateView stateView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so the only way to get an instance is through bind or inflate.
     */
    private FragmentMarketOrdersBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull ImageView emptyImageView, @NonNull ConstraintLayout emptyLayout,
            @NonNull TextView emptySubtitleTextView, @NonNull TextView emptyTitleTextView,
            @NonNull RecyclerView recyclerView, @NonNull StateView stateView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyImageView = emptyImageView;
        this.emptyLayout = emptyLayout;
        this.emptySubtitleTextView = emptySubtitleTextView;
        this.emptyTitleTextView = emptyTitleTextView;
        this.recyclerView = recyclerView;
        this.stateView = stateView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater cannot turn the layout_ attributes on the root element
        // into layout params, so they are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarketOrdersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so layout params can be built for the root; attaching is kept
        // separate, and addView runs on parent, so it must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_market_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketOrdersBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; a break carries it out of the labeled block to the
        // error path.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // The root is cast here, before the other lookups, so a root that is not a
            // CoordinatorLayout fails with ClassCastException even if every child exists.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.emptyImageView;
            // The result is cast to the declared type at this assignment, so a view with this id
            // but another class throws ClassCastException rather than taking the missing-view
            // path.
            ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
            if (emptyImageView == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.emptySubtitleTextView;
            TextView emptySubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptySubtitleTextView == null) {
                break missingId;
            }

            id = R.id.emptyTitleTextView;
            TextView emptyTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitleTextView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.stateView;
            StateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Only reached when all nine lookups succeeded, so every field of the new instance is
            // non-null.
            return new FragmentMarketOrdersBinding((CoordinatorLayout) rootView, appBarLayout,
                    coordinatorLayout, emptyImageView, emptyLayout, emptySubtitleTextView,
                    emptyTitleTextView, recyclerView, stateView, swipeRefreshLayout, toolbar);
        }
        // getResourceName turns the numeric id into a name of the form package:id/entry, for
        // example one ending in id/recyclerView when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

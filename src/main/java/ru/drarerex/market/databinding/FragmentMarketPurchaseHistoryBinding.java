/*
 * Binds the purchase history screen layout, whose root is a CoordinatorLayout, to typed view
 * references. It exposes an app bar, an empty-state group (a layout, an image and a title), a
 * RecyclerView, and two nested bindings for the progress and toolbar views. Callers either use
 * inflate, which builds the view tree and hands its root to bind, or call bind directly on a tree
 * they already have. bind looks up every child before the private constructor runs, so a returned
 * instance holds no null view.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.drarerex.core_ui.databinding.ViewProgressBinding;
import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;
import ru.drarerex.market.R;

public final class FragmentMarketPurchaseHistoryBinding implements ViewBinding {

    private final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;

    /**
     * Holds the root view itself rather than a child found by id, so this field and getRoot refer
     * to the same object.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final ImageView emptyImageVIew;

    public final ConstraintLayout emptyLayout;

    public final TextView emptyTitleTextView;

    /**
     * Wraps the child view found under progressLayout, built by ViewProgressBinding.bind rather
     * than stored as a plain View.
     */
    public final ViewProgressBinding progressLayout;

    public final RecyclerView recyclerView;

    /**
     * Wraps the child view found under toolbarLayout in the same way, through
     * ViewToolbarTitleBinding.bind.
     */
    public final ViewToolbarTitleBinding toolbarLayout;

    private FragmentMarketPurchaseHistoryBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
            CoordinatorLayout coordinatorLayout, ImageView emptyImageVIew,
            ConstraintLayout emptyLayout, TextView emptyTitleTextView,
            ViewProgressBinding progressLayout, RecyclerView recyclerView,
            ViewToolbarTitleBinding toolbarLayout) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyImageVIew = emptyImageVIew;
        this.emptyLayout = emptyLayout;
        this.emptyTitleTextView = emptyTitleTextView;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the returned root stays detached until the
     * caller adds it somewhere.
     */
    public static FragmentMarketPurchaseHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMarketPurchaseHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand afterwards. This lets
        // the parent supply layout params while bind still receives the layout's own root, where
        // attaching during inflation would return the parent instead. With attachToParent true,
        // parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_market_purchase_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children in a fixed order: appBarLayout, emptyImageVIew, emptyLayout,
     * emptyTitleTextView, progressLayout, recyclerView, toolbarLayout. The first absent child ends
     * the lookup and is the one reported. For example, if emptyLayout and recyclerView are both
     * absent, the check at emptyLayout breaks out first, so the message names emptyLayout.
     */
    public static FragmentMarketPurchaseHistoryBinding bind(View rootView) {
        // On a missing child, id holds the id of that child when the block is left.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            // The root doubles as the coordinatorLayout field. This cast throws ClassCastException
            // if the root is not a CoordinatorLayout, and that can only happen after appBarLayout
            // was found.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.emptyImageVIew;
            ImageView emptyImageVIew = ViewBindings.findChildViewById(rootView, id);
            if (emptyImageVIew == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.emptyTitleTextView;
            TextView emptyTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitleTextView == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // Wrapping happens right after the lookup, before recyclerView and toolbarLayout are
            // checked, so anything ViewProgressBinding.bind throws comes ahead of those checks.
            ViewProgressBinding binding_progressLayout = ViewProgressBinding.bind(progressLayout);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

            return new FragmentMarketPurchaseHistoryBinding((CoordinatorLayout) rootView, appBarLayout,
                    coordinatorLayout, emptyImageVIew, emptyLayout, emptyTitleTextView,
                    binding_progressLayout, recyclerView, binding_toolbarLayout);
        }
        // This line is reached only through a break, so id is the first child found missing.
        // getResourceName turns it into a readable name of the form package:id/entry for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

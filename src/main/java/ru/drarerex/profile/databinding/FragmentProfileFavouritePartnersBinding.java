/*
 * Binds the favourite partners screen: inflate builds the fragment_profile_favourite_partners
 * layout, and bind collects typed references to eleven child views under a CoordinatorLayout root,
 * among them a button, a StateView, a RecyclerView and a SwipeRefreshLayout. Children are checked
 * in a fixed order, and the first one not found aborts binding with a NullPointerException naming
 * its id. The resulting object is immutable and exposes the root through getRoot.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.profile.R;

/**
 * Once constructed, the root and all eleven child fields are non-null, because only bind calls the
 * private constructor and only after every lookup returned a view.
 */
public final class FragmentProfileFavouritePartnersBinding {
    public final Button actionButton;
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout emptyLayout;
    public final Guideline guideline;
    public final ImageView imageView;
    public final StateView metadataStateView;
    public final RecyclerView recyclerView;
    /**
     * Kept private and exposed through getRoot, the one accessor that returns the layout's top
     * view.
     */
    private final CoordinatorLayout rootView;
    public final TextView subtitleTextView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView titleTextView;
    public final MaterialToolbar toolbar;

    private FragmentProfileFavouritePartnersBinding(CoordinatorLayout rootView, Button actionButton, AppBarLayout appBarLayout, ConstraintLayout emptyLayout, Guideline guideline, ImageView imageView, StateView metadataStateView, RecyclerView recyclerView, TextView subtitleTextView, SwipeRefreshLayout swipeRefreshLayout, TextView titleTextView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.appBarLayout = appBarLayout;
        this.emptyLayout = emptyLayout;
        this.guideline = guideline;
        this.imageView = imageView;
        this.metadataStateView = metadataStateView;
        this.recyclerView = recyclerView;
        this.subtitleTextView = subtitleTextView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so layout_
     * attributes on the root element are not applied.
     */
    public static FragmentProfileFavouritePartnersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only to derive layout params; attaching is done
     * separately by addView, which needs a non-null parent whenever attachToParent is true.
     */
    public static FragmentProfileFavouritePartnersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_favourite_partners, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search rootView's descendants in this order: actionButton, appBarLayout,
     * emptyLayout, guideline, imageView, metadataStateView, recyclerView, subtitleTextView,
     * swipeRefreshLayout, titleTextView, toolbar. Example: if emptyLayout is absent, id equals
     * R.id.emptyLayout when the nesting falls through, the eight later views are never searched,
     * and the message names emptyLayout.
     */
    public static FragmentProfileFavouritePartnersBinding bind(View rootView) {
        // id always holds the last looked-up view, so a failed lookup can be named in the error
        int id = R.id.actionButton;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                id = R.id.emptyLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (constraintLayout != null) {
                    id = R.id.guideline;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (guideline != null) {
                        id = R.id.imageView;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView != null) {
                            id = R.id.metadataStateView;
                            // The lookup uses R.id.metadataStateView, and the view is stored in
                            // the metadataStateView field, not under the local name stateView.
                            StateView stateView = (StateView) ViewBindings.findChildViewById(rootView, id);
                            if (stateView != null) {
                                id = R.id.recyclerView;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    id = R.id.subtitleTextView;
                                    TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (subtitleTextView != null) {
                                        id = R.id.swipeRefreshLayout;
                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (swipeRefreshLayout != null) {
                                            id = R.id.titleTextView;
                                            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (titleTextView != null) {
                                                id = R.id.toolbar;
                                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                if (materialToolbar != null) {
                                                    // The root is cast to CoordinatorLayout only after
                                                    // all children are found, so a wrong root type shows
                                                    // up as ClassCastException here, never masking a
                                                    // missing child.
                                                    return new FragmentProfileFavouritePartnersBinding((CoordinatorLayout) rootView, button, appBarLayout, constraintLayout, guideline, imageView, stateView, recyclerView, subtitleTextView, swipeRefreshLayout, titleTextView, materialToolbar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName gives the full resource
        // name of that last id for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

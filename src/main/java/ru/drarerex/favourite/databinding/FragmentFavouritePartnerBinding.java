/*
 * Holds direct references to the views of the favourite-partner screen, so callers reach each
 * widget without repeated lookups. Both inflate overloads build the tree from
 * R.layout.fragment_favourite_partner and hand its root to bind. bind finds every required child
 * by id and then calls the private constructor. bind also works on a tree inflated elsewhere. The
 * nested toolbar is wrapped in its own ViewFavouriteToolbarBinding rather than exposed as a raw
 * view. Every field is final and set once, so an instance never changes which views it points at.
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

public final class FragmentFavouritePartnerBinding implements ViewBinding {
    /**
     * Outermost view of the layout, exposed only through getRoot; bind casts the passed root to
     * CoordinatorLayout, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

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

    /**
     * Wraps the view with id toolbarLayout in a ViewFavouriteToolbarBinding, so that sub-layout's
     * widgets are reached through the nested binding instead of through this class.
     */
    @NonNull
    public final ViewFavouriteToolbarBinding toolbarLayout;

    /**
     * Private, so bind is the only way to build an instance, and every argument has already passed
     * its null check there.
     */
    private FragmentFavouritePartnerBinding(@NonNull CoordinatorLayout rootView,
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

    /**
     * Inflates with no parent and without attaching; with no parent ViewGroup the inflater cannot
     * build layout params, so the root's layout_ attributes in the XML are not applied.
     */
    @NonNull
    public static FragmentFavouritePartnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFavouritePartnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true, because
        // attaching there would make it return the parent instead of the layout root that bind
        // needs; passing parent still lets it build matching layout params.
        View root = inflater.inflate(R.layout.fragment_favourite_partner, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the ten children in a fixed order and stops at the first missing one, so at most
     * one missing id is ever reported.
     */
    @NonNull
    public static FragmentFavouritePartnerBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id holding the first view that could not be found.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById searches below rootView and does not match rootView itself; the
            // cast throws ClassCastException if a view with this id exists but has another type.
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.emptyButton;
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
            // Kept as a plain View because it is only handed to the toolbar's own bind, not
            // stored.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // Any exception from the nested bind leaves this method as is, since nothing here
            // catches it.
            ViewFavouriteToolbarBinding binding_toolbarLayout = ViewFavouriteToolbarBinding.bind(toolbarLayout);

            return new FragmentFavouritePartnerBinding((CoordinatorLayout) rootView, appBarLayout,
                    emptyButton, emptyLayout, emptySubtitleTextView, emptyTitleTextView, frameLayout,
                    metadataStateView, recyclerView, swipeRefreshLayout,
                    binding_toolbarLayout);
        }
        // Turns the numeric id into its full resource name, in package:type/entry form, so the
        // message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned on this path, so a caller never receives one with unset fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the offers fragment layout, obtained either by inflating
 * that layout or by binding a view tree that is already inflated. Both inflate overloads finish in
 * bind, which looks up each required child by id in a fixed order and passes them all to the
 * private constructor, so every public field is non-null on any instance. The first child that is
 * not found ends the lookup and is reported as a NullPointerException carrying its resource name.
 * The root view is exposed twice, through getRoot and through the coordinatorLayout field.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.offers.R;

public final class FragmentOffersBinding {

    /**
     * Returned by getRoot; bind stores the same object here and in coordinatorLayout, so the two
     * always refer to one view.
     */
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;

    public final RecyclerView blocksRecyclerView;

    public final ImageButton categoriesButton;

    public final ImageButton clearQueryButton;

    /**
     * Not found by id: bind fills it with the root view itself, so it needs no lookup or null
     * check.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final RelativeLayout emptyLayout;

    public final RecyclerView filtersRecyclerView;

    public final EditText queryEditText;

    public final ImageView queryImageView;

    public final ImageView sliceImage;

    public final StateView stateView;

    public final MaterialToolbar toolbar;

    public final FrameLayout toolbarContainer;

    /**
     * Private so that bind is the only way in, and bind calls it only after every lookup has
     * succeeded.
     */
    private FragmentOffersBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
            RecyclerView blocksRecyclerView, ImageButton categoriesButton,
            ImageButton clearQueryButton, CoordinatorLayout coordinatorLayout,
            RelativeLayout emptyLayout, RecyclerView filtersRecyclerView, EditText queryEditText,
            ImageView queryImageView, ImageView sliceImage, StateView stateView,
            MaterialToolbar toolbar, FrameLayout toolbarContainer) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.blocksRecyclerView = blocksRecyclerView;
        this.categoriesButton = categoriesButton;
        this.clearQueryButton = clearQueryButton;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyLayout = emptyLayout;
        this.filtersRecyclerView = filtersRecyclerView;
        this.queryEditText = queryEditText;
        this.queryImageView = queryImageView;
        this.sliceImage = sliceImage;
        this.stateView = stateView;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentOffersBinding inflate(LayoutInflater inflater) {
        // Passes no parent and attachToParent false, so the root comes back detached and the
        // caller adds getRoot() to a container when it needs one.
        return inflate(inflater, null, false);
    }

    public static FragmentOffersBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when attaching, so inflate returns the layout's
        // own root rather than the parent and bind can cast it; parent is still passed so the root
        // gets layout params suited to that parent.
        View root = inflater.inflate(R.layout.fragment_offers, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with null this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOffersBinding bind(View rootView) {
        // Set just before each lookup, so after a break it still holds the id of the view that was
        // not found.
        int id;
        // Each failed lookup breaks out of this labelled block and skips the return, so the code
        // after it runs only when a view is missing; lookups run in the order written, so the
        // earliest missing one is reported.
        missingId: {
            id = R.id.appBarLayout;
            // A view that carries this id but has another class fails the cast with
            // ClassCastException, not with the missing-view error below.
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.blocksRecyclerView;
            RecyclerView blocksRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (blocksRecyclerView == null) {
                break missingId;
            }

            id = R.id.categoriesButton;
            ImageButton categoriesButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (categoriesButton == null) {
                break missingId;
            }

            id = R.id.clearQueryButton;
            ImageButton clearQueryButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (clearQueryButton == null) {
                break missingId;
            }

            // The root is the argument itself, so there is nothing to check for null; a root that
            // is not a CoordinatorLayout throws ClassCastException here.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.emptyLayout;
            RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.filtersRecyclerView;
            RecyclerView filtersRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (filtersRecyclerView == null) {
                break missingId;
            }

            id = R.id.queryEditText;
            EditText queryEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (queryEditText == null) {
                break missingId;
            }

            id = R.id.queryImageView;
            ImageView queryImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (queryImageView == null) {
                break missingId;
            }

            id = R.id.sliceImage;
            ImageView sliceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sliceImage == null) {
                break missingId;
            }

            id = R.id.stateView;
            StateView stateView = (StateView) ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarContainer;
            FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            return new FragmentOffersBinding((CoordinatorLayout) rootView, appBarLayout,
                    blocksRecyclerView, categoriesButton, clearQueryButton, coordinatorLayout,
                    emptyLayout, filtersRecyclerView, queryEditText, queryImageView, sliceImage,
                    stateView, toolbar, toolbarContainer);
        }
        // Turns the numeric id left by the failed lookup into its resource name, so the message
        // names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

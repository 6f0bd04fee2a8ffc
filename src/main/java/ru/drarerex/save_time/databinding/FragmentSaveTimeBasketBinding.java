/*
 * Gives typed access to the views of the fragment_save_time_basket layout, whose root is a
 * CoordinatorLayout. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up the required children in a fixed order and throws a NullPointerException naming the
 * first one missing. Two fields come from elsewhere: coordinatorLayout is the root itself, and
 * toolbarLayout is a nested ViewToolbarTitleBinding. For the nested binding, bind finds the
 * included view as a plain View and hands it to that class's bind, whose own checks and exceptions
 * are not caught here.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;
import ru.drarerex.save_time.R;

public final class FragmentSaveTimeBasketBinding implements ViewBinding {
    /**
     * Same object as coordinatorLayout, and exposed through getRoot.
     */
    private final CoordinatorLayout rootView;

    public final Button actionButton;

    public final TextView addressChangeTextView;

    public final TextView addressTitleTextView;

    public final TextView addressValueTextView;

    public final AppBarLayout appBarLayout;

    public final CollapsingToolbarLayout collapsingToolbarLayout;

    public final CoordinatorLayout coordinatorLayout;

    public final ConstraintLayout deliveryLayout;

    public final LinearLayout emptyLayout;

    public final TextView emptySubtitleTextView;

    public final TextView emptyTitleTextView;

    public final RecyclerView recyclerView;

    public final ImageView shopLogoImageView;

    /**
     * A nested binding rather than a view, so callers reach the toolbar's views through this
     * object. It is built only after the toolbarLayout id was found.
     */
    public final ViewToolbarTitleBinding toolbarLayout;

    /**
     * Private, so the only path to an instance is bind, after every null check has passed.
     */
    private FragmentSaveTimeBasketBinding(CoordinatorLayout rootView, Button actionButton,
            TextView addressChangeTextView, TextView addressTitleTextView,
            TextView addressValueTextView, AppBarLayout appBarLayout,
            CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout,
            ConstraintLayout deliveryLayout, LinearLayout emptyLayout,
            TextView emptySubtitleTextView, TextView emptyTitleTextView, RecyclerView recyclerView,
            ImageView shopLogoImageView, ViewToolbarTitleBinding toolbarLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.addressChangeTextView = addressChangeTextView;
        this.addressTitleTextView = addressTitleTextView;
        this.addressValueTextView = addressValueTextView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.deliveryLayout = deliveryLayout;
        this.emptyLayout = emptyLayout;
        this.emptySubtitleTextView = emptySubtitleTextView;
        this.emptyTitleTextView = emptyTitleTextView;
        this.recyclerView = recyclerView;
        this.shopLogoImageView = shopLogoImageView;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the root is inflated without parent layout params, so the caller sets its
     * size where it is added.
     */
    public static FragmentSaveTimeBasketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSaveTimeBasketBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root that bind expects, then
        // attaches by hand only when asked. Here parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_save_time_basket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in this fixed sequence, so when several views are missing only the first in the
     * sequence is reported. Views after it are never searched.
     */
    public static FragmentSaveTimeBasketBinding bind(View rootView) {
        int id;
        missingId: {
            // findChildViewById returns null for an id absent under rootView. A view of another
            // type under the id throws ClassCastException instead.
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.addressChangeTextView;
            TextView addressChangeTextView = ViewBindings.findChildViewById(rootView, id);
            if (addressChangeTextView == null) {
                break missingId;
            }

            id = R.id.addressTitleTextView;
            TextView addressTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (addressTitleTextView == null) {
                break missingId;
            }

            id = R.id.addressValueTextView;
            TextView addressValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (addressValueTextView == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            // The root is taken as coordinatorLayout without any lookup or null check. A root that
            // is not a CoordinatorLayout throws ClassCastException here, after the earlier lookups
            // have run.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.deliveryLayout;
            ConstraintLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
            if (deliveryLayout == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.shopLogoImageView;
            ImageView shopLogoImageView = ViewBindings.findChildViewById(rootView, id);
            if (shopLogoImageView == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            // Typed as plain View because only its presence is checked here. Its inner views are
            // resolved by the nested bind on the next line.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // Runs after all other lookups. A failure inside the nested bind surfaces as that
            // call's exception, not through the missingId path below.
            ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

            // The root is passed twice, as rootView and as coordinatorLayout.
            return new FragmentSaveTimeBasketBinding((CoordinatorLayout) rootView, actionButton,
                    addressChangeTextView, addressTitleTextView, addressValueTextView, appBarLayout,
                    collapsingToolbarLayout, coordinatorLayout, deliveryLayout, emptyLayout,
                    emptySubtitleTextView, emptyTitleTextView, recyclerView, shopLogoImageView,
                    binding_toolbarLayout);
        }
        // id still holds the id whose lookup broke out, for example R.id.emptyLayout when only
        // that view is absent, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

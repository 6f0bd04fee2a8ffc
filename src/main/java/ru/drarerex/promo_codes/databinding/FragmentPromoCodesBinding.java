/*
 * Holds typed references to the views of the fragment_promo_codes layout, so callers reach them
 * without looking up ids themselves. A caller gets an instance from inflate, which builds the view
 * tree, or from bind, which takes a tree that already exists. Both paths end in bind, which finds
 * every required id before the constructor stores anything. The two nested layouts are wrapped in
 * their own binding objects, so their inner views are reached through firstLayout and
 * secondLayout. All fields are final, so an instance keeps the same views for its whole life.
 */
package ru.drarerex.promo_codes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import net.cachapa.expandablelayout.ExpandableLayout;

import ru.drarerex.promo_codes.R;

public final class FragmentPromoCodesBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ExpandableLayout expandableLayout;

    @NonNull
    public final ImageView firstArrowImageView;

    /**
     * Holds the binding built from the view with id firstLayout, not the view itself, so that
     * view's inner views are reached as firstLayout followed by their field name.
     */
    @NonNull
    public final FragmentPromoCodes1Binding firstLayout;

    @NonNull
    public final TextView firstTitleTextView;

    @NonNull
    public final ImageView secondArrowImageView;

    @NonNull
    public final ConstraintLayout secondContainerLayout;

    @NonNull
    public final FragmentPromoCodes2Binding secondLayout;

    @NonNull
    public final TextView secondTitleTextView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private FragmentPromoCodesBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout containerLayout,
            @NonNull ExpandableLayout expandableLayout, @NonNull ImageView firstArrowImageView,
            @NonNull FragmentPromoCodes1Binding firstLayout,
            @NonNull TextView firstTitleTextView, @NonNull ImageView secondArrowImageView,
            @NonNull ConstraintLayout secondContainerLayout,
            @NonNull FragmentPromoCodes2Binding secondLayout,
            @NonNull TextView secondTitleTextView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.containerLayout = containerLayout;
        this.expandableLayout = expandableLayout;
        this.firstArrowImageView = firstArrowImageView;
        this.firstLayout = firstLayout;
        this.firstTitleTextView = firstTitleTextView;
        this.secondArrowImageView = secondArrowImageView;
        this.secondContainerLayout = secondContainerLayout;
        this.secondLayout = secondLayout;
        this.secondTitleTextView = secondTitleTextView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPromoCodesBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false). With no parent, the root gets no layout params
        // from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPromoCodesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so LayoutInflater returns the inflated root rather than the
        // parent. The parent is still passed so the root's layout params are built for that
        // container before the root is added by hand below.
        View root = inflater.inflate(R.layout.fragment_promo_codes, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null because this call dereferences
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPromoCodesBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each lookup stores its id before searching, so after a break, id names exactly the view
        // that failed. Lookups run in this fixed order and stop at the first miss, and the views
        // after it are never searched.
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when no view has the id.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.containerLayout;
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.expandableLayout;
            ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandableLayout == null) {
                break missingId;
            }

            id = R.id.firstArrowImageView;
            ImageView firstArrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstArrowImageView == null) {
                break missingId;
            }

            id = R.id.firstLayout;
            View firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }
            // The nested binding is built as soon as its container is found, so an exception from
            // inside it surfaces before the later ids here are checked.
            FragmentPromoCodes1Binding binding_firstLayout = FragmentPromoCodes1Binding.bind(firstLayout);

            id = R.id.firstTitleTextView;
            TextView firstTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTitleTextView == null) {
                break missingId;
            }

            id = R.id.secondArrowImageView;
            ImageView secondArrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondArrowImageView == null) {
                break missingId;
            }

            id = R.id.secondContainerLayout;
            ConstraintLayout secondContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondContainerLayout == null) {
                break missingId;
            }

            id = R.id.secondLayout;
            View secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }
            FragmentPromoCodes2Binding binding_secondLayout = FragmentPromoCodes2Binding.bind(secondLayout);

            id = R.id.secondTitleTextView;
            TextView secondTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTitleTextView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a CoordinatorLayout. Any other root type
            // fails here with a ClassCastException even though every id was found.
            return new FragmentPromoCodesBinding((CoordinatorLayout) rootView, appBarLayout,
                    containerLayout, expandableLayout, firstArrowImageView, binding_firstLayout,
                    firstTitleTextView, secondArrowImageView, secondContainerLayout,
                    binding_secondLayout, secondTitleTextView, toolbar);
        }
        // Reached only through a break. For example, if appBarLayout is found but containerLayout
        // is not, id still holds R.id.containerLayout, and the message ends with a name of the
        // form package:id/containerLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

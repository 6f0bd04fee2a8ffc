/*
 * Gives typed access to the seven child views and the ConstraintLayout root of the
 * dialog_offers_how_to layout. The inflate overloads build the tree and hand its root to bind.
 * bind finds each child by id in a fixed order and builds an immutable holder only when every
 * child exists. Callers then reach the views through the public final fields and the whole tree
 * through getRoot.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class DialogOffersHowToBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; bind casts the incoming root to ConstraintLayout, so a
     * different root type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionTextView;

    @NonNull
    public final TextView bonusTextView;

    /**
     * A descendant found by id, not the root itself, so the layout needs a NestedScrollView
     * carrying this id below its root.
     */
    @NonNull
    public final NestedScrollView contentScrollView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout itemsLayout;

    @NonNull
    public final ImageView sliceImageView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private, so that only bind creates instances after checking that each child is non-null; the
     * arguments follow the field order.
     */
    private DialogOffersHowToBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView actionTextView,
            @NonNull TextView bonusTextView,
            @NonNull NestedScrollView contentScrollView,
            @NonNull LinearLayout footerLayout,
            @NonNull LinearLayout itemsLayout,
            @NonNull ImageView sliceImageView,
            @NonNull TextView titleTextView
    ) {
        this.rootView = rootView;
        this.actionTextView = actionTextView;
        this.bonusTextView = bonusTextView;
        this.contentScrollView = contentScrollView;
        this.footerLayout = footerLayout;
        this.itemsLayout = itemsLayout;
        this.sliceImageView = sliceImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOffersHowToBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params until it is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOffersHowToBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params because attachToRoot is false; when
        // attachToParent is true the code below adds the root and needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_offers_how_to, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOffersHowToBinding bind(@NonNull View rootView) {
        // Each lookup overwrites viewId first, so after a failure it still names the missing view
        // for the exception.
        int viewId;
        // Seven searches run in order from actionTextView to titleTextView; each goes ahead only
        // if the one before found its view, and findChildViewById never matches the root itself.
        viewId = R.id.actionTextView;
        TextView actionTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (actionTextView != null) {
            viewId = R.id.bonusTextView;
            TextView bonusTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (bonusTextView != null) {
                viewId = R.id.contentScrollView;
                NestedScrollView contentScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, viewId);
                if (contentScrollView != null) {
                    viewId = R.id.footerLayout;
                    LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                    if (footerLayout != null) {
                        viewId = R.id.itemsLayout;
                        LinearLayout itemsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                        if (itemsLayout != null) {
                            viewId = R.id.sliceImageView;
                            ImageView sliceImageView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                            if (sliceImageView != null) {
                                viewId = R.id.titleTextView;
                                TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                if (titleTextView != null) {
                                    // Reached only when all seven lookups succeeded; the root cast
                                    // is the one step left that can fail.
                                    return new DialogOffersHowToBinding(
                                            (ConstraintLayout) rootView,
                                            actionTextView,
                                            bonusTextView,
                                            contentScrollView,
                                            footerLayout,
                                            itemsLayout,
                                            sliceImageView,
                                            titleTextView
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if footerLayout is absent, three lookups succeed, viewId is left at
        // R.id.footerLayout and its resource name ends the message; itemsLayout and the views
        // after it are never searched.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

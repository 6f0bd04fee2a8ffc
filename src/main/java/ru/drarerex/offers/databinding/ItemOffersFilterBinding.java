/*
 * Binds the offers filter item layout, whose ConstraintLayout root contains backgroundImageView,
 * closeImageView and titleTextView. Both inflate overloads inflate that layout and pass the root
 * to bind, which finds the three views in that order and builds an instance only when none is
 * missing; a missing one ends binding with a NullPointerException naming it.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class ItemOffersFilterBinding {

    private final ConstraintLayout rootView;

    public final ImageView backgroundImageView;

    public final ImageView closeImageView;

    public final TextView titleTextView;

    /**
     * Only bind calls this, so the three public fields are non-null on any instance.
     */
    private ItemOffersFilterBinding(ConstraintLayout rootView, ImageView backgroundImageView,
            ImageView closeImageView, TextView titleTextView) {
        this.rootView = rootView;
        this.backgroundImageView = backgroundImageView;
        this.closeImageView = closeImageView;
        this.titleTextView = titleTextView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemOffersFilterBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ItemOffersFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item root itself; a true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_offers_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOffersFilterBinding bind(View rootView) {
        int id;
        // Breaking here after a null lookup skips the return; id then names the failed view.
        missingId: {
            id = R.id.backgroundImageView;
            ImageView backgroundImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundImageView == null) {
                break missingId;
            }

            id = R.id.closeImageView;
            ImageView closeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // ClassCastException if the inflated root is not a ConstraintLayout.
            return new ItemOffersFilterBinding((ConstraintLayout) rootView, backgroundImageView,
                    closeImageView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

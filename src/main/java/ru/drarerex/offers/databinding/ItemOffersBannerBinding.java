/*
 * Gives typed access to the five views of the offers banner item layout, held under a
 * ConstraintLayout root. inflate always finishes in bind, which looks up adLayout, adTextView,
 * imageView, ordLayout and ordTextView in that order and creates an instance only when all five
 * are present; otherwise it throws a NullPointerException that names the first one absent.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class ItemOffersBannerBinding {

    private final ConstraintLayout rootView;

    public final FrameLayout adLayout;

    public final TextView adTextView;

    public final ImageView imageView;

    public final FrameLayout ordLayout;

    public final TextView ordTextView;

    /**
     * Reached only from bind, after all five lookups have returned a view.
     */
    private ItemOffersBannerBinding(ConstraintLayout rootView, FrameLayout adLayout,
            TextView adTextView, ImageView imageView, FrameLayout ordLayout, TextView ordTextView) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.adTextView = adTextView;
        this.imageView = imageView;
        this.ordLayout = ordLayout;
        this.ordTextView = ordTextView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemOffersBannerBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent, leaving the root unattached.
        return inflate(inflater, null, false);
    }

    public static ItemOffersBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the item's own root as the result; it is added
        // to parent only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_offers_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOffersBannerBinding bind(View rootView) {
        int id;
        // A null from any lookup leaves this block through break with id still set to the view
        // that failed.
        missingId: {
            id = R.id.adLayout;
            FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.adTextView;
            TextView adTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adTextView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ordLayout;
            FrameLayout ordLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (ordLayout == null) {
                break missingId;
            }

            id = R.id.ordTextView;
            TextView ordTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ordTextView == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemOffersBannerBinding((ConstraintLayout) rootView, adLayout, adTextView,
                    imageView, ordLayout, ordTextView);
        }
        // Resolves the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

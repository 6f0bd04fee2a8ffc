/*
 * Wraps the banner item layout so callers reach its root and five child views through final fields
 * instead of repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind
 * resolves each child by its ID in a fixed order and stops at the first one that is absent, so a
 * constructed instance never holds a null view.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketBannerBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; bind casts the root to this type, so a root of any
     * other class fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final TextView adTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout ordLayout;

    @NonNull
    public final TextView ordTextView;

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is never
     * attached.
     */
    @NonNull
    public static ItemMarketBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is always told not to attach, so it returns the layout root rather than the
     * parent, and bind receives the right view; attaching happens afterwards only on request, and
     * then parent must be non-null.
     */
    @NonNull
    public static ItemMarketBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_market_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemMarketBannerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adLayout,
            @NonNull TextView adTextView, @NonNull ImageView imageView, @NonNull FrameLayout ordLayout,
            @NonNull TextView ordTextView) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.adTextView = adTextView;
        this.imageView = imageView;
        this.ordLayout = ordLayout;
        this.ordTextView = ordTextView;
    }

    @NonNull
    public static ItemMarketBannerBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so a break can name the first missing view; for example,
        // if adLayout is found but adTextView is not, the message ends in id/adTextView and the
        // three later views are never searched.
        int id;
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

            return new ItemMarketBannerBinding((ConstraintLayout) rootView, adLayout, adTextView,
                    imageView, ordLayout, ordTextView);
        }
        // Reached only by a break, since a full match returns inside the block; the resource name
        // turns the numeric ID into readable text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

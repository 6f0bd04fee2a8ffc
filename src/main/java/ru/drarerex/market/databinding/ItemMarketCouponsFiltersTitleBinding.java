/*
 * Wraps the filters title layout, a title TextView and a clear TextView under a ConstraintLayout
 * root. The inflate overloads build the tree and delegate to bind. bind returns an instance only
 * when both texts are found; otherwise it throws with the missing ID's name.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketCouponsFiltersTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView clearTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Inflates the title with no parent and without attaching it.
     */
    @NonNull
    public static ItemMarketCouponsFiltersTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Because false goes to the inflater, the returned view is the title root; it is added to
     * parent afterwards only on request, which needs a non-null parent.
     */
    @NonNull
    public static ItemMarketCouponsFiltersTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_market_coupons_filters_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemMarketCouponsFiltersTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView clearTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.clearTextView = clearTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static ItemMarketCouponsFiltersTitleBinding bind(@NonNull View rootView) {
        // clearTextView is searched first, so when both views are missing the message names
        // clearTextView.
        int id;
        missingId: {
            id = R.id.clearTextView;
            TextView clearTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (clearTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, after both
            // children have been found.
            return new ItemMarketCouponsFiltersTitleBinding((ConstraintLayout) rootView,
                    clearTextView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

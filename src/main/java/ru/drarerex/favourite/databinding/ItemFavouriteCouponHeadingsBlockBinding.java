/*
 * Binds a block item from R.layout.item_favourite_coupon_headings_block: a coupons text view above
 * a nested RecyclerView, under a ConstraintLayout root. inflate passes the inflated root to bind.
 * bind requires both children by id and then builds the binding through the private constructor.
 */
package ru.drarerex.favourite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.favourite.R;

public final class ItemFavouriteCouponHeadingsBlockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView couponsTextView;

    /**
     * Nested list of the block; only the reference is kept, with no adapter or layout manager set
     * here.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private ItemFavouriteCouponHeadingsBlockBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView couponsTextView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.couponsTextView = couponsTextView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFavouriteCouponHeadingsBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFavouriteCouponHeadingsBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the block root; the parent, if any,
        // is used for layout params only.
        View root = inflater.inflate(R.layout.item_favourite_coupon_headings_block, parent, false);
        // A null parent with attachToParent true fails at addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up couponsTextView first and recyclerView second; if both are absent the exception
     * names couponsTextView.
     */
    @NonNull
    public static ItemFavouriteCouponHeadingsBlockBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id holding the first view that could not be found.
        int id;
        missingId: {
            id = R.id.couponsTextView;
            TextView couponsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (couponsTextView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ItemFavouriteCouponHeadingsBlockBinding((ConstraintLayout) rootView,
                    couponsTextView, recyclerView);
        }
        // Resource name of the first missing id, used only in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

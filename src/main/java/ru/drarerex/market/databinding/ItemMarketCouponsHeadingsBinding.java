/*
 * Wraps the coupons headings block layout, which pairs a coupons TextView with a RecyclerView
 * under a ConstraintLayout root. This class sets no adapter or layout manager, so callers
 * configure the list through recyclerView. Inflation passes the fresh root to bind, which requires
 * both children and otherwise throws with the missing ID.
 */
package ru.drarerex.market.databinding;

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

import ru.drarerex.market.R;

public final class ItemMarketCouponsHeadingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView couponsTextView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Detached inflation with no parent.
     */
    @NonNull
    public static ItemMarketCouponsHeadingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing false keeps the inflated root, not the parent, as the view handed to bind; parent
     * must be non-null when attachToParent is true.
     */
    @NonNull
    public static ItemMarketCouponsHeadingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_market_coupons_headings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemMarketCouponsHeadingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView couponsTextView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.couponsTextView = couponsTextView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ItemMarketCouponsHeadingsBinding bind(@NonNull View rootView) {
        // couponsTextView is searched before recyclerView, so when both are absent only
        // couponsTextView is reported.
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

            return new ItemMarketCouponsHeadingsBinding((ConstraintLayout) rootView, couponsTextView,
                    recyclerView);
        }
        // Reached only after a break; the message carries the resource name of the first view that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

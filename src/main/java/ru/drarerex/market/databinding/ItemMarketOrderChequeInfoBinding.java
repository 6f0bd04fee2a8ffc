/*
 * Binds the item_market_order_cheque_info layout: a ConstraintLayout root with a RelativeLayout
 * content area and a LinearLayout price group. It also holds four TextViews, for name, price,
 * bonus and total. Inflate and bind follow one path: the tree is built, each required id is
 * resolved in turn, and only a complete set reaches the private constructor. A missing child ends
 * the bind with a NullPointerException that carries that child's resource name.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketOrderChequeInfoBinding implements ViewBinding {
    /**
     * getRoot returns this root object itself, stored as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bonusTextView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final TextView priceTextView;

    @NonNull
    public final TextView totalTextView;

    /**
     * Nothing is checked here, because bind has verified all six children before calling it.
     */
    private ItemMarketOrderChequeInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bonusTextView, @NonNull RelativeLayout contentLayout,
            @NonNull TextView nameTextView, @NonNull LinearLayout priceLayout,
            @NonNull TextView priceTextView, @NonNull TextView totalTextView) {
        this.rootView = rootView;
        this.bonusTextView = bonusTextView;
        this.contentLayout = contentLayout;
        this.nameTextView = nameTextView;
        this.priceLayout = priceLayout;
        this.priceTextView = priceTextView;
        this.totalTextView = totalTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketOrderChequeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must attach the returned root and give it layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketOrderChequeInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call so that bind always gets the inflated root,
        // not the parent. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_market_order_cheque_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarketOrderChequeInfoBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // The bonus view is searched first and the total view last. If both priceLayout and
        // totalTextView are missing, the error names priceLayout, because the block stops at the
        // first miss.
        missingId: {
            id = R.id.bonusTextView;
            TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
            if (bonusTextView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.priceLayout;
            LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.priceTextView;
            TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) {
                break missingId;
            }

            id = R.id.totalTextView;
            TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
            if (totalTextView == null) {
                break missingId;
            }

            // If the root handed to bind is not a ConstraintLayout, this cast throws
            // ClassCastException.
            return new ItemMarketOrderChequeInfoBinding((ConstraintLayout) rootView, bonusTextView,
                    contentLayout, nameTextView, priceLayout, priceTextView, totalTextView);
        }
        // The message uses the resource name, not the raw int, so a failure reads as, for example,
        // id/contentLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the root LinearLayout of the item_market_coupons_pair layout so callers can either inflate
 * the layout or wrap a view that already exists; the binding resolves no child views and exposes
 * only the root. Both inflate overloads end in bind, which checks the view for null and casts it.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.drarerex.market.R;

public final class ItemMarketCouponsPairBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ItemMarketCouponsPairBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketCouponsPairBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemMarketCouponsPairBinding((LinearLayout) view);
    }

    @NonNull
    public static ItemMarketCouponsPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketCouponsPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params suited to it;
        // attaching is left to addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_market_coupons_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

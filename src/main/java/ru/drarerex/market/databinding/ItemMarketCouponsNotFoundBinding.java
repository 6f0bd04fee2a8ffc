/*
 * Wraps the coupons not-found layout, whose root LinearLayout is the only view it exposes.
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

public final class ItemMarketCouponsNotFoundBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ItemMarketCouponsNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Since no attachment is requested from the inflater, the root comes back for bind; parent
     * must be non-null when attachToParent is true.
     */
    @NonNull
    public static ItemMarketCouponsNotFoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_market_coupons_not_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemMarketCouponsNotFoundBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemMarketCouponsNotFoundBinding bind(@NonNull View rootView) {
        // Only a null root is rejected. With no child views to look up there is no missing-ID
        // path, and a root that is not a LinearLayout fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemMarketCouponsNotFoundBinding((LinearLayout) rootView);
    }
}

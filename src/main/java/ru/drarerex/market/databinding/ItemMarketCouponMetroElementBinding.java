/*
 * Wraps the metro element coupon item layout, a container RelativeLayout and a station name
 * TextView under a ConstraintLayout root. Inflation always goes through bind, which checks that
 * both children exist before it builds the instance. If either child is absent, bind throws with
 * that view's resource name.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketCouponMetroElementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout layoutContainer;

    @NonNull
    public final TextView stationNameTextView;

    /**
     * Inflates the item detached, with no parent to supply layout params.
     */
    @NonNull
    public static ItemMarketCouponMetroElementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Because false goes to the inflater, the returned view is the item root that bind expects;
     * the manual addView runs only on request.
     */
    @NonNull
    public static ItemMarketCouponMetroElementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_market_coupon_metro_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemMarketCouponMetroElementBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout layoutContainer, @NonNull TextView stationNameTextView) {
        this.rootView = rootView;
        this.layoutContainer = layoutContainer;
        this.stationNameTextView = stationNameTextView;
    }

    @NonNull
    public static ItemMarketCouponMetroElementBinding bind(@NonNull View rootView) {
        // Set before each lookup so the code after the labeled block knows which view was absent;
        // when layoutContainer is missing, stationNameTextView is never searched.
        int id;
        missingId: {
            id = R.id.layoutContainer;
            RelativeLayout layoutContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.stationNameTextView;
            TextView stationNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stationNameTextView == null) {
                break missingId;
            }

            return new ItemMarketCouponMetroElementBinding((ConstraintLayout) rootView,
                    layoutContainer, stationNameTextView);
        }
        // Runs only after a break out of the labeled block, because a successful bind returns from
        // inside it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

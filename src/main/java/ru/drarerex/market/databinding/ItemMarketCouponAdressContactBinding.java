/*
 * Binds the two views of the item_market_coupon_adress_contact layout, an icon and a value text,
 * under a ConstraintLayout root. inflate builds the layout and calls bind, which finds both
 * children by id, in icon-then-text order, and throws naming the first one missing. The layout
 * name is used as it stands.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketCouponAdressContactBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView valueTextView;

    /**
     * Private, so instances exist only after bind has found both views.
     */
    private ItemMarketCouponAdressContactBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImageView, @NonNull TextView valueTextView) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.valueTextView = valueTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketCouponAdressContactBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketCouponAdressContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching happens in the next step.
        View root = inflater.inflate(R.layout.item_market_coupon_adress_contact, parent, false);
        // If true, the parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarketCouponAdressContactBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is set before the lookup so a miss reports this view's id.
            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            // Checked only after the icon was found; if both are absent, only the icon is
            // reported.
            id = R.id.valueTextView;
            TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
            if (valueTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemMarketCouponAdressContactBinding((ConstraintLayout) rootView,
                    iconImageView, valueTextView);
        }
        // A missing valueTextView, for example, yields a name of the form
        // package:id/valueTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the coupons category item layout, which holds a CheckBox, a divider ImageView, an icon
 * ImageView and a name TextView under a ConstraintLayout root. Both inflate overloads end in bind.
 * bind looks up the four children in the order the fields are declared and builds the binding only
 * when all are found, so its public fields are never null. A missing child stops the lookups and
 * raises a NullPointerException naming that child's ID.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketCouponsCategoryBinding implements ViewBinding {
    /**
     * Returned by getRoot, which is the only way to reach the root from outside.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView dividerImageView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView nameTextView;

    /**
     * Convenience form that inflates with no parent and no attachment.
     */
    @NonNull
    public static ItemMarketCouponsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater never attaches, so the result is the category item root; parent supplies layout
     * params and receives the view only when attachToParent is true, so it must then be non-null.
     */
    @NonNull
    public static ItemMarketCouponsCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_market_coupons_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemMarketCouponsCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkBox, @NonNull ImageView dividerImageView,
            @NonNull ImageView iconImageView, @NonNull TextView nameTextView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.dividerImageView = dividerImageView;
        this.iconImageView = iconImageView;
        this.nameTextView = nameTextView;
    }

    @NonNull
    public static ItemMarketCouponsCategoryBinding bind(@NonNull View rootView) {
        // Example: with checkBox and dividerImageView present but iconImageView absent, id is left
        // at R.id.iconImageView and nameTextView is never looked up.
        int id;
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.dividerImageView;
            ImageView dividerImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dividerImageView == null) {
                break missingId;
            }

            id = R.id.iconImageView;
            ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            // The casts run only after all four lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ItemMarketCouponsCategoryBinding((ConstraintLayout) rootView, checkBox,
                    dividerImageView, iconImageView, nameTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

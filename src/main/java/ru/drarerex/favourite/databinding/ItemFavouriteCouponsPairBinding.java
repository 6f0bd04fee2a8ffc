/*
 * Wraps a layout from R.layout.item_favourite_coupons_pair whose root is a LinearLayout, exposing
 * no child views. inflate builds the tree and calls bind. bind only checks and casts the root, so
 * any hierarchy with a LinearLayout root binds.
 */
package ru.drarerex.favourite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.favourite.R;

public final class ItemFavouriteCouponsPairBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds only the root, since the layout exposes no child views to this class.
     */
    private ItemFavouriteCouponsPairBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFavouriteCouponsPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFavouriteCouponsPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is this item's root and not the parent.
        View root = inflater.inflate(R.layout.item_favourite_coupons_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Has no ids to look up, so the only failures are a null root and a root that is not a
     * LinearLayout.
     */
    @NonNull
    public static ItemFavouriteCouponsPairBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null argument is rejected here with a
        // NullPointerException whose message is the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemFavouriteCouponsPairBinding((LinearLayout) rootView);
    }
}

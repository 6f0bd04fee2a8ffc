/*
 * Wraps a coupons heading item made of an ImageView and a TextView under a ConstraintLayout root,
 * giving callers typed access to both. Either inflate overload ends in bind, which resolves the
 * two children by ID and throws naming the first one that is absent.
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

public final class ItemMarketCouponsHeadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Inflates with no parent, so the heading is neither attached nor given layout params from a
     * container.
     */
    @NonNull
    public static ItemMarketCouponsHeadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater never attaches, so bind receives the heading root; manual attachment follows
     * only when requested, and parent must then be non-null.
     */
    @NonNull
    public static ItemMarketCouponsHeadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_market_coupons_heading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemMarketCouponsHeadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static ItemMarketCouponsHeadingBinding bind(@NonNull View rootView) {
        // imageView is looked up before textView, and id keeps the current ID so that a break
        // reports exactly that view.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Both children were found; the root cast still throws ClassCastException if the
            // layout's root is not a ConstraintLayout.
            return new ItemMarketCouponsHeadingBinding((ConstraintLayout) rootView, imageView,
                    textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

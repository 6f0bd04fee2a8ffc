/*
 * Binds a coupon heading item from R.layout.item_favourite_coupon_heading, which holds an image
 * view and a text view under a ConstraintLayout root. inflate inflates without attaching, adds the
 * root to the parent if asked, and then calls bind. bind looks up each child by id before building
 * the binding.
 */
package ru.drarerex.favourite.databinding;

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

import ru.drarerex.favourite.R;

public final class ItemFavouriteCouponHeadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private ItemFavouriteCouponHeadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull TextView textView) {
        // Fields are assigned once here and never reassigned, since all of them are final.
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFavouriteCouponHeadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFavouriteCouponHeadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the heading root even when attachToParent is true.
        View root = inflater.inflate(R.layout.item_favourite_coupon_heading, parent, false);
        // attachToParent true with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires both imageView and textView. A missing one raises NullPointerException naming that
     * id. A view with the right id but the wrong type raises ClassCastException.
     */
    @NonNull
    public static ItemFavouriteCouponHeadingBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id holding the first view that could not be found.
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

            // The root cast to ConstraintLayout comes last, after both children have been found.
            return new ItemFavouriteCouponHeadingBinding((ConstraintLayout) rootView, imageView,
                    textView);
        }
        // Resolves the failed id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

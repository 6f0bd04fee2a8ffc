/*
 * Binds a category item layout whose root is a LinearLayout holding an image and a title. inflate
 * builds item_offers_category and hands its root to bind, which finds both required views below
 * that root or throws with the name of the first missing id.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class ItemOffersCategoryBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleTextView;

    private ItemOffersCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOffersCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; inflation itself never attaches, so
     * bind always receives the item's root.
     */
    @NonNull
    public static ItemOffersCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_offers_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOffersCategoryBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the throw below with id still naming that view, so if both
        // views are missing the message names imageView.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            // The root is cast, not looked up, so a root that is not a LinearLayout throws
            // ClassCastException here, after both lookups have succeeded.
            return new ItemOffersCategoryBinding((LinearLayout) rootView, imageView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

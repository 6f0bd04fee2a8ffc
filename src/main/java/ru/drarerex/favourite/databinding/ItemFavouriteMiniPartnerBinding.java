/*
 * Binds a small partner item from R.layout.item_favourite_mini_partner: a logo image and a name
 * text under a LinearLayout root. inflate builds the tree and passes it to bind. bind requires
 * both children by id before calling the private constructor.
 */
package ru.drarerex.favourite.databinding;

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

import ru.drarerex.favourite.R;

public final class ItemFavouriteMiniPartnerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final TextView nameTextView;

    /**
     * Private, so only bind creates instances, after both lookups have returned non-null.
     */
    private ItemFavouriteMiniPartnerBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView logoImageView, @NonNull TextView nameTextView) {
        this.rootView = rootView;
        this.logoImageView = logoImageView;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFavouriteMiniPartnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFavouriteMiniPartnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches through the inflater, so bind always receives the item root.
        View root = inflater.inflate(R.layout.item_favourite_mini_partner, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks logoImageView, then nameTextView. A missing one raises NullPointerException naming
     * it. A found view of the wrong type raises ClassCastException.
     */
    @NonNull
    public static ItemFavouriteMiniPartnerBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id holding the first view that could not be found.
        int id;
        missingId: {
            id = R.id.logoImageView;
            ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemFavouriteMiniPartnerBinding((LinearLayout) rootView, logoImageView,
                    nameTextView);
        }
        // Resource name of the missing id, used only for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

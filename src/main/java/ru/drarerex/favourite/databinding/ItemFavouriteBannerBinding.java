/*
 * Gives typed access to the views of one banner item built from R.layout.item_favourite_banner:
 * two frame layouts, each with a text view, and an image view. inflate builds the tree and passes
 * it to bind. bind looks up all five children by id before creating the binding through the
 * private constructor. The root must be a ConstraintLayout, since bind casts it to that type.
 */
package ru.drarerex.favourite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.favourite.R;

public final class ItemFavouriteBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * adLayout and ordLayout are separate FrameLayouts, each with its own TextView; bind requires
     * all four, so a layout lacking either pair cannot be bound.
     */
    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final TextView adTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout ordLayout;

    @NonNull
    public final TextView ordTextView;

    /**
     * Only reachable from bind, so every field comes from a lookup that already returned non-null.
     */
    private ItemFavouriteBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adLayout, @NonNull TextView adTextView, @NonNull ImageView imageView,
            @NonNull FrameLayout ordLayout, @NonNull TextView ordTextView) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.adTextView = adTextView;
        this.imageView = imageView;
        this.ordLayout = ordLayout;
        this.ordTextView = ordTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the returned root
     * has no parent.
     */
    @NonNull
    public static ItemFavouriteBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFavouriteBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, because that would return the parent instead of
        // the banner root.
        View root = inflater.inflate(R.layout.item_favourite_banner, parent, false);
        // Needs a non-null parent when true; addView then places the root after the parent's
        // existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks adLayout, adTextView, imageView, ordLayout and ordTextView in that order; the first
     * one not found below rootView is the id reported in the exception.
     */
    @NonNull
    public static ItemFavouriteBannerBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id holding the first view that could not be found.
        int id;
        missingId: {
            id = R.id.adLayout;
            FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.adTextView;
            TextView adTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adTextView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ordLayout;
            FrameLayout ordLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (ordLayout == null) {
                break missingId;
            }

            id = R.id.ordTextView;
            TextView ordTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ordTextView == null) {
                break missingId;
            }

            // The root is cast only after all five children are found, so a root of the wrong type
            // shows up as ClassCastException only when every child is present.
            return new ItemFavouriteBannerBinding((ConstraintLayout) rootView, adLayout, adTextView,
                    imageView, ordLayout, ordTextView);
        }
        // The resource name of the first missing id becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates the place item layout and keeps typed references to six children: distance, name,
 * offers and tag texts plus a heart image and a main image. The inflate overloads create the view
 * tree and pass it to bind, which finds the children by id one after another and builds the
 * binding only when every one exists. Any absent child ends in an exception that names it, so the
 * public fields are never set to null.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.home.R;

public final class ItemHomePlaceBinding {

    /**
     * Layout top element as a ConstraintLayout; getRoot returns the same object typed as View.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView distanceTextView;

    @NonNull
    public final ImageView heartImageView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView offersTextView;

    @NonNull
    public final TextView tagTextView;

    @NonNull
    public static ItemHomePlaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so no layout params are built for the root's layout
        // attributes and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ItemHomePlaceBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can create layout params for the root; false
        // leaves attaching to the branch below, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_home_place, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    private ItemHomePlaceBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView distanceTextView,
            @NonNull ImageView heartImageView,
            @NonNull ImageView imageView,
            @NonNull TextView nameTextView,
            @NonNull TextView offersTextView,
            @NonNull TextView tagTextView) {
        this.rootView = rootView;
        this.distanceTextView = distanceTextView;
        this.heartImageView = heartImageView;
        this.imageView = imageView;
        this.nameTextView = nameTextView;
        this.offersTextView = offersTextView;
        this.tagTextView = tagTextView;
    }

    @NonNull
    public static ItemHomePlaceBinding bind(@NonNull View rootView) {
        // Holds the id of the view currently being looked up, read after the block to name the
        // missing view.
        int id;
        // Lookup order is distance, heart, image, name, offers, tag; for example, if the layout
        // lacks only offersTextView, the first four lookups succeed, the fifth returns null with
        // id set to R.id.offersTextView, and the message names that id's resource.
        missingId: {
            id = R.id.distanceTextView;
            TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (distanceTextView == null) {
                break missingId;
            }

            id = R.id.heartImageView;
            ImageView heartImageView = ViewBindings.findChildViewById(rootView, id);
            if (heartImageView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.offersTextView;
            TextView offersTextView = ViewBindings.findChildViewById(rootView, id);
            if (offersTextView == null) {
                break missingId;
            }

            id = R.id.tagTextView;
            TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
            if (tagTextView == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemHomePlaceBinding((ConstraintLayout) rootView, distanceTextView,
                    heartImageView, imageView, nameTextView, offersTextView, tagTextView);
        }
        // getResourceName gives the full resource name for id, making the error message readable
        // instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

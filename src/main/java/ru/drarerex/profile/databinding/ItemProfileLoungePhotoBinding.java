/*
 * Wraps the item_profile_lounge_photo layout, whose root is itself an ImageView, so no child
 * lookup is needed and bind can only fail on a null or wrongly typed root.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.profile.R;

public final class ItemProfileLoungePhotoBinding implements ViewBinding {
    /**
     * Holds the same object as photoImageView; both are set from the one root view.
     */
    private final ImageView rootView;

    public final ImageView photoImageView;

    private ItemProfileLoungePhotoBinding(ImageView rootView, ImageView photoImageView) {
        this.rootView = rootView;
        this.photoImageView = photoImageView;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    public static ItemProfileLoungePhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemProfileLoungePhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_profile_lounge_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProfileLoungePhotoBinding bind(View rootView) {
        // The root view itself is the photo view.
        if (rootView == null) {
            // The message is the parameter name, since there is no child id to report.
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView fails here with a ClassCastException.
        ImageView photoImageView = (ImageView) rootView;

        return new ItemProfileLoungePhotoBinding((ImageView) rootView, photoImageView);
    }
}

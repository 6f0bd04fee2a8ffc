/*
 * Gives typed access to the one ImageView of the item_profile_achievement_mini layout and to its
 * FrameLayout root. Both inflate overloads build the tree and pass it to bind, which finds the
 * image by id and throws a NullPointerException naming that id if it is absent.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

public final class ItemProfileAchievementMiniBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView logoImageView;

    private ItemProfileAchievementMiniBinding(FrameLayout rootView, ImageView logoImageView) {
        this.rootView = rootView;
        this.logoImageView = logoImageView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemProfileAchievementMiniBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemProfileAchievementMiniBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to addView below, which
        // throws a NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_profile_achievement_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProfileAchievementMiniBinding bind(View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so any other root type fails here with a
            // ClassCastException even though the image was found.
            return new ItemProfileAchievementMiniBinding((FrameLayout) rootView, logoImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

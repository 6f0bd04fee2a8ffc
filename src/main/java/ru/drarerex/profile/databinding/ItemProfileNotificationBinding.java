/*
 * Gives typed access to ten views of the item_profile_notification layout under a ConstraintLayout
 * root: six text views, the FrameLayouts adLayout and ordLayout, and the image views
 * backgroundStatusImageView and envelopeImageView. Both inflate overloads end in bind, which
 * resolves the ten ids one at a time and builds the binding only when every one is found. A
 * missing child ends the search at once and is reported by its resource name in a
 * NullPointerException, so only the first absent view is named.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

public final class ItemProfileNotificationBinding implements ViewBinding {
    /**
     * getRoot returns this ConstraintLayout; bind's cast to that type fails with a
     * ClassCastException for any other root.
     */
    private final ConstraintLayout rootView;

    public final TextView actionTextView;

    public final FrameLayout adLayout;

    public final TextView adTextView;

    public final ImageView backgroundStatusImageView;

    public final TextView dateTextView;

    public final TextView descriptionTextView;

    public final ImageView envelopeImageView;

    public final FrameLayout ordLayout;

    public final TextView ordTextView;

    public final TextView titleTextView;

    private ItemProfileNotificationBinding(ConstraintLayout rootView, TextView actionTextView,
            FrameLayout adLayout, TextView adTextView, ImageView backgroundStatusImageView,
            TextView dateTextView, TextView descriptionTextView, ImageView envelopeImageView,
            FrameLayout ordLayout, TextView ordTextView, TextView titleTextView) {
        this.rootView = rootView;
        this.actionTextView = actionTextView;
        this.adLayout = adLayout;
        this.adTextView = adTextView;
        this.backgroundStatusImageView = backgroundStatusImageView;
        this.dateTextView = dateTextView;
        this.descriptionTextView = descriptionTextView;
        this.envelopeImageView = envelopeImageView;
        this.ordLayout = ordLayout;
        this.ordTextView = ordTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemProfileNotificationBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root takes no layout params from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    public static ItemProfileNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params, with attach set to false; addView below
        // does the attaching and throws a NullPointerException if attachToParent is true while
        // parent is null.
        View root = inflater.inflate(R.layout.item_profile_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProfileNotificationBinding bind(View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            // Ids are checked in alphabetical order of name, the same order as the constructor's
            // parameters, and id is written before each lookup so it still names the failed view
            // after a break.
            id = R.id.actionTextView;
            TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
            if (actionTextView == null) {
                break missingId;
            }

            id = R.id.adLayout;
            // Assigning to a FrameLayout means a view with this id of another class fails with a
            // ClassCastException here rather than at the null check.
            FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.adTextView;
            TextView adTextView = ViewBindings.findChildViewById(rootView, id);
            if (adTextView == null) {
                break missingId;
            }

            id = R.id.backgroundStatusImageView;
            ImageView backgroundStatusImageView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundStatusImageView == null) {
                break missingId;
            }

            id = R.id.dateTextView;
            TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.envelopeImageView;
            ImageView envelopeImageView = ViewBindings.findChildViewById(rootView, id);
            if (envelopeImageView == null) {
                break missingId;
            }

            id = R.id.ordLayout;
            FrameLayout ordLayout = ViewBindings.findChildViewById(rootView, id);
            if (ordLayout == null) {
                break missingId;
            }

            id = R.id.ordTextView;
            TextView ordTextView = ViewBindings.findChildViewById(rootView, id);
            if (ordTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new ItemProfileNotificationBinding((ConstraintLayout) rootView, actionTextView,
                    adLayout, adTextView, backgroundStatusImageView, dateTextView,
                    descriptionTextView, envelopeImageView, ordLayout, ordTextView, titleTextView);
        }
        // For example, if the first four views are found but dateTextView is not, id is
        // R.id.dateTextView and the message ends with a name in package:id/dateTextView form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

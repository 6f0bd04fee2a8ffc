/*
 * Maps the dialog_profile_quest_info layout's ConstraintLayout root and three descendants to
 * fields. inflate produces the tree and bind verifies each view before calling the private
 * constructor, throwing on the first absent one.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

public final class DialogProfileQuestInfoBinding {
    private final ConstraintLayout rootView;
    public final ImageView dragImageView;
    public final TextView subtitleTextView;
    public final TextView titleTextView;
    private DialogProfileQuestInfoBinding(ConstraintLayout rootView, ImageView dragImageView, TextView subtitleTextView, TextView titleTextView) {
        this.rootView = rootView;
        this.dragImageView = dragImageView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root carries no parent layout params and stays unattached.
     */
    public static DialogProfileQuestInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches only when asked, and then parent must not be null, since addView is called on it.
     */
    public static DialogProfileQuestInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_profile_quest_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogProfileQuestInfoBinding bind(View rootView) {
        // Written before each lookup, so the error path can name the missing view.
        int id;
        missingId: {
            id = R.id.dragImageView;
            // A non-ImageView under this id makes the cast throw ClassCastException before the
            // null check runs.
            ImageView dragImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dragImageView == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new DialogProfileQuestInfoBinding((ConstraintLayout) rootView, dragImageView,
                    subtitleTextView, titleTextView);
        }
        // Example: if only titleTextView is missing, the first two checks pass and the message
        // names R.id.titleTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the three required views of the dialog_profile_notifications_read layout to fields of one
 * immutable object. inflate creates the tree and bind checks the views in turn, constructing the
 * binding only when all three exist.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

public final class DialogProfileNotificationsReadBinding {
    private final ConstraintLayout rootView;
    public final Button actionButton;
    public final ImageView dragImageView;
    public final TextView titleTextView;
    private DialogProfileNotificationsReadBinding(ConstraintLayout rootView, Button actionButton, ImageView dragImageView, TextView titleTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.dragImageView = dragImageView;
        this.titleTextView = titleTextView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attachment, leaving placement of getRoot() to the caller.
     */
    public static DialogProfileNotificationsReadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    public static DialogProfileNotificationsReadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_profile_notifications_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogProfileNotificationsReadBinding bind(View rootView) {
        int id;
        // On any null lookup the block is left early, with id still holding the failing view's id.
        missingId: {
            id = R.id.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.dragImageView;
            ImageView dragImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dragImageView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a ConstraintLayout.
            return new DialogProfileNotificationsReadBinding((ConstraintLayout) rootView, actionButton,
                    dragImageView, titleTextView);
        }
        // For example, a layout without dragImageView passes the actionButton check, breaks at the
        // second lookup and reports R.id.dragImageView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

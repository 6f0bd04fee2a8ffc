/*
 * Wraps a view tree inflated from R.layout.dialog_profile_region_change in an object holding a
 * ConstraintLayout root, a Button, an ImageView and two TextViews. inflate creates the tree and
 * hands it to bind. bind finds the four children by id in the order the fields are declared and
 * calls the private constructor only when all four are present; otherwise it throws with the name
 * of the first absent id.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

public final class DialogProfileRegionChangeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView dragImageView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * The constructor is private, so the static bind method is the only way to create an instance,
     * and it guarantees that no argument is null.
     */
    private DialogProfileRegionChangeBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull Button actionButton, @NonNull ImageView dragImageView,
                                             @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.dragImageView = dragImageView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProfileRegionChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProfileRegionChangeBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot is false. Attachment is done by
        // hand on the next lines only if attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.dialog_profile_region_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProfileRegionChangeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Each break carries control to the error path with id still set to the lookup that
        // failed. For example, if actionButton and dragImageView are found but subtitleTextView is
        // not, id is R.id.subtitleTextView when the exception is built.
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.dragImageView;
            ImageView dragImageView = ViewBindings.findChildViewById(rootView, id);
            if (dragImageView == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The unchecked cast requires the layout's root to be a ConstraintLayout.
            return new DialogProfileRegionChangeBinding((ConstraintLayout) rootView, actionButton,
                    dragImageView, subtitleTextView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

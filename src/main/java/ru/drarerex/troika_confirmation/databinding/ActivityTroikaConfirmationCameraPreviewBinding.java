/*
 * Wraps the photo preview layout: a photo ImageView plus apply and retry controls, which are typed
 * as TextViews rather than Button widgets. bind checks applyButton, photoImageView and retryButton
 * in that order and returns a binding only when all three exist. Otherwise it throws a
 * NullPointerException naming the first missing one. Both inflate overloads end in bind.
 */
package ru.drarerex.troika_confirmation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.troika_confirmation.R;

public final class ActivityTroikaConfirmationCameraPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView applyButton;

    @NonNull
    public final ImageView photoImageView;

    @NonNull
    public final TextView retryButton;

    /**
     * Only bind calls this, so an instance never holds a null view.
     */
    private ActivityTroikaConfirmationCameraPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView applyButton, @NonNull ImageView photoImageView,
            @NonNull TextView retryButton) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.photoImageView = photoImageView;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent container and no attaching.
     */
    @NonNull
    public static ActivityTroikaConfirmationCameraPreviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTroikaConfirmationCameraPreviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps attaching out of the inflater; when attachToParent is true below,
        // parent must not be null.
        View root = inflater.inflate(R.layout.activity_troika_confirmation_camera_preview, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTroikaConfirmationCameraPreviewBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the lookup that failed and skips to the exception.
        missingId: {
            id = R.id.applyButton;
            TextView applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.photoImageView;
            ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
            if (photoImageView == null) {
                break missingId;
            }

            id = R.id.retryButton;
            TextView retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            // Succeeds only when the layout's top view is a ConstraintLayout.
            return new ActivityTroikaConfirmationCameraPreviewBinding((ConstraintLayout) rootView,
                    applyButton, photoImageView, retryButton);
        }
        // The failed numeric ID is turned into its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

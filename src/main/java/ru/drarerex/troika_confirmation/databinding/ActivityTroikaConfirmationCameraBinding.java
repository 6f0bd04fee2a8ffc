/*
 * Binds the camera screen layout, exposing a CameraView from the otaliastudios library, the close
 * and take-photo buttons and the take-photo label. The inflate overloads load the layout and pass
 * its root to bind. bind looks the four views up in order and constructs the binding only if every
 * one is found. The first missing view ends binding with a NullPointerException carrying that
 * view's resource name.
 */
package ru.drarerex.troika_confirmation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.troika_confirmation.R;

public final class ActivityTroikaConfirmationCameraBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageButton takePhotoButton;

    @NonNull
    public final TextView takePhotoTextView;

    /**
     * Private, so the only path to an instance is bind with all four views present.
     */
    private ActivityTroikaConfirmationCameraBinding(@NonNull FrameLayout rootView,
            @NonNull CameraView cameraView, @NonNull ImageButton closeButton,
            @NonNull ImageButton takePhotoButton, @NonNull TextView takePhotoTextView) {
        this.rootView = rootView;
        this.cameraView = cameraView;
        this.closeButton = closeButton;
        this.takePhotoButton = takePhotoButton;
        this.takePhotoTextView = takePhotoTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ActivityTroikaConfirmationCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTroikaConfirmationCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; the call below does, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_troika_confirmation_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTroikaConfirmationCameraBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id holding that ID. Because the checks run in order,
        // a layout missing both buttons reports closeButton.
        missingId: {
            id = R.id.cameraView;
            CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.takePhotoButton;
            ImageButton takePhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoButton == null) {
                break missingId;
            }

            id = R.id.takePhotoTextView;
            TextView takePhotoTextView = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoTextView == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws.
            return new ActivityTroikaConfirmationCameraBinding((FrameLayout) rootView, cameraView,
                    closeButton, takePhotoButton, takePhotoTextView);
        }
        // Reached only through a break; the resource name of the failed ID goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

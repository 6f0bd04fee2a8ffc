/*
 * Gives typed access to the dialog_card_replace layout's root ConstraintLayout and to its button,
 * image and text view. The inflate overloads create the layout and hand the new root to bind. Only
 * bind looks up each child and builds the instance, throwing if one is absent, so every field
 * refers to a view that was found.
 */
package com.miletra.gorod.databinding;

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

import com.miletra.gorod.R;

public final class DialogCardReplaceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView dragImageView;

    @NonNull
    public final TextView subtitleTextView;

    /**
     * Private, so an instance exists only after bind has found all three children.
     */
    private DialogCardReplaceBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button actionButton, @NonNull ImageView dragImageView,
            @NonNull TextView subtitleTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.dragImageView = dragImageView;
        this.subtitleTextView = subtitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCardReplaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCardReplaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent. With attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_card_replace, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCardReplaceBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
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

            // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
            return new DialogCardReplaceBinding((ConstraintLayout) rootView, actionButton,
                    dragImageView, subtitleTextView);
        }
        // Reached only by a break, with id set to the first lookup that failed. For example, if
        // actionButton is found but dragImageView is not, the message names dragImageView's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

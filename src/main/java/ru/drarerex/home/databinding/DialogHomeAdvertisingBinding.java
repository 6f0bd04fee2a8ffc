/*
 * Binds the dialog_home_advertising layout, exposing its action button, its title, body and link
 * texts, and its copy and drag images as typed final fields. Both inflate methods share one path:
 * inflate the layout detached, attach it to a parent on request, then bind. bind looks up six
 * children by ID in alphabetical order of their IDs. It either returns a complete binding or
 * throws with the name of the first missing view.
 */
package ru.drarerex.home.databinding;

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

import ru.drarerex.home.R;

public final class DialogHomeAdvertisingBinding implements ViewBinding {

    /**
     * Top-level ConstraintLayout of the dialog; getRoot is the only way to reach it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound by R.id.actionButton. Like the other public fields, it is set once in the constructor
     * and never reassigned.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView bodyTextView;

    @NonNull
    public final ImageView copyImageView;

    @NonNull
    public final ImageView dragImageView;

    @NonNull
    public final TextView linkTextView;

    @NonNull
    public final TextView titleTextView;

    private DialogHomeAdvertisingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button actionButton,
            @NonNull TextView bodyTextView,
            @NonNull ImageView copyImageView,
            @NonNull ImageView dragImageView,
            @NonNull TextView linkTextView,
            @NonNull TextView titleTextView
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.bodyTextView = bodyTextView;
        this.copyImageView = copyImageView;
        this.dragImageView = dragImageView;
        this.linkTextView = linkTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), so the root has no layout params taken from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeAdvertisingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false here and calling addView below keeps attaching in one place, while the
        // parent, if given, still decides the root's layout params.
        View root = inflater.inflate(R.layout.dialog_home_advertising, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomeAdvertisingBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID of whichever lookup is running, so breaking out of this block tells the
        // code after it which view was missing.
        missingId:
        {
            id = R.id.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.bodyTextView;
            TextView bodyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyTextView == null) {
                break missingId;
            }

            id = R.id.copyImageView;
            ImageView copyImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (copyImageView == null) {
                break missingId;
            }

            // Reached only when actionButton, bodyTextView and copyImageView were all found.
            id = R.id.dragImageView;
            ImageView dragImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dragImageView == null) {
                break missingId;
            }

            id = R.id.linkTextView;
            TextView linkTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (linkTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new DialogHomeAdvertisingBinding(
                    (ConstraintLayout) rootView,
                    actionButton,
                    bodyTextView,
                    copyImageView,
                    dragImageView,
                    linkTextView,
                    titleTextView
            );
        }
        // For instance, with everything present except linkTextView, id is R.id.linkTextView here
        // and the message names linkTextView; titleTextView is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

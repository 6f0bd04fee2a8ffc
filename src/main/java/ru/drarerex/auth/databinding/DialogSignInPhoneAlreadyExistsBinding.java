/*
 * Holds typed references to the views of the dialog_sign_in_phone_already_exists layout: a
 * ConstraintLayout root, two buttons, a drag image, and title and subtitle text. Both inflate
 * overloads end in bind, and bind can also be given a view inflated elsewhere. bind finds each
 * child by id in a fixed order and builds the instance only when all five are found, so no field
 * is ever null.
 */
package ru.drarerex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.auth.R;

public final class DialogSignInPhoneAlreadyExistsBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ImageView dragImageView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public static DialogSignInPhoneAlreadyExistsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // left detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static DialogSignInPhoneAlreadyExistsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Giving the parent lets the inflater build layout parameters that suit it, while false
        // stops the inflater from attaching the view itself; attaching is left to the next step.
        View inflate = layoutInflater.inflate(R.layout.dialog_sign_in_phone_already_exists, viewGroup, false);
        if (attachToRoot) {
            // When attachToRoot is true the parent must be non-null, because addView is called on
            // it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    private DialogSignInPhoneAlreadyExistsBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull Button cancelButton, @NonNull ImageView dragImageView, @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.dragImageView = dragImageView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static DialogSignInPhoneAlreadyExistsBinding bind(@NonNull View view) {
        // id is set before each lookup so the exception below can name the view that was missing.
        int id = R.id.actionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.cancelButton;
            Button cancelButton = (Button) ViewBindings.findChildViewById(view, id);
            if (cancelButton != null) {
                id = R.id.dragImageView;
                ImageView dragImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (dragImageView != null) {
                    id = R.id.subtitleTextView;
                    TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleTextView != null) {
                        id = R.id.titleTextView;
                        TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleTextView != null) {
                            // The root is cast to ConstraintLayout, so a root of another type
                            // throws ClassCastException even after every child was found.
                            return new DialogSignInPhoneAlreadyExistsBinding((ConstraintLayout) view, actionButton, cancelButton, dragImageView, subtitleTextView, titleTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

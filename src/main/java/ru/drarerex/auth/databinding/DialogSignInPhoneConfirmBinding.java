/*
 * Binds the dialog_sign_in_phone_confirm layout to typed fields: a ConstraintLayout root, an
 * action button, a change-phone button, a drag image, and title and subtitle text. Inflating goes
 * through the three-argument inflate and then bind. bind checks the five children one by one in a
 * fixed order and stops at the first one that is absent, so an instance exists only when the
 * layout holds all of them.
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

public final class DialogSignInPhoneConfirmBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button changePhoneButton;

    @NonNull
    public final ImageView dragImageView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public static DialogSignInPhoneConfirmBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        // Exposes the same root as getRootView, typed as a plain View.
        return getRootView();
    }

    @NonNull
    public static DialogSignInPhoneConfirmBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The view is not attached here whatever attachToRoot says, so a parent given with
        // attachToRoot false only supplies layout parameters.
        View inflate = layoutInflater.inflate(R.layout.dialog_sign_in_phone_confirm, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    private DialogSignInPhoneConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull Button changePhoneButton, @NonNull ImageView dragImageView, @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.changePhoneButton = changePhoneButton;
        this.dragImageView = dragImageView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static DialogSignInPhoneConfirmBinding bind(@NonNull View view) {
        // Lookups run in the order below; if changePhoneButton is absent, only actionButton has
        // been found, the exception names changePhoneButton, and later ids are never searched.
        int id = R.id.actionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.changePhoneButton;
            Button changePhoneButton = (Button) ViewBindings.findChildViewById(view, id);
            if (changePhoneButton != null) {
                id = R.id.dragImageView;
                ImageView dragImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (dragImageView != null) {
                    id = R.id.subtitleTextView;
                    TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleTextView != null) {
                        id = R.id.titleTextView;
                        TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleTextView != null) {
                            return new DialogSignInPhoneConfirmBinding((ConstraintLayout) view, actionButton, changePhoneButton, dragImageView, subtitleTextView, titleTextView);
                        }
                    }
                }
            }
        }
        // The message is the fixed prefix followed by the full resource name of the missing id as
        // returned by getResourceName, in package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

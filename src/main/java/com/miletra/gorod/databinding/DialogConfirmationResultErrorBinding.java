/*
 * Gives typed access to the dialog_confirmation_result_error layout, whose root is a ScrollView
 * holding two buttons, two images and four text views. inflate builds the view tree and passes its
 * root to bind. bind finds each of the eight children by id in a fixed order and returns a binding
 * only when all of them exist. Otherwise it throws, naming the first id it could not find.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class DialogConfirmationResultErrorBinding implements ViewBinding {
    /**
     * getRoot returns this as a ScrollView, the same type bind casts the root to.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ImageView cardImageView;

    @NonNull
    public final TextView infoTextView;

    @NonNull
    public final TextView numberPrefixTextView;

    @NonNull
    public final TextView numberTextView;

    @NonNull
    public final ImageView oval;

    @NonNull
    public final TextView postFix;

    private DialogConfirmationResultErrorBinding(@NonNull ScrollView rootView,
            @NonNull Button actionButton, @NonNull Button cancelButton,
            @NonNull ImageView cardImageView, @NonNull TextView infoTextView,
            @NonNull TextView numberPrefixTextView, @NonNull TextView numberTextView,
            @NonNull ImageView oval, @NonNull TextView postFix) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.cardImageView = cardImageView;
        this.infoTextView = infoTextView;
        this.numberPrefixTextView = numberPrefixTextView;
        this.numberTextView = numberTextView;
        this.oval = oval;
        this.postFix = postFix;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmationResultErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent: the root gets no layout params from a container
        // and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmationResultErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params against it, while
        // attachToRoot false keeps the return value the inflated root. Attaching is done by
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_confirmation_result_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmationResultErrorBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            // Lookups run in field order, so when several views are missing only the earliest one
            // here is reported.
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.cardImageView;
            ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
            if (cardImageView == null) {
                break missingId;
            }

            id = R.id.infoTextView;
            TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
            if (infoTextView == null) {
                break missingId;
            }

            id = R.id.numberPrefixTextView;
            TextView numberPrefixTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberPrefixTextView == null) {
                break missingId;
            }

            id = R.id.numberTextView;
            TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberTextView == null) {
                break missingId;
            }

            id = R.id.oval;
            ImageView oval = ViewBindings.findChildViewById(rootView, id);
            if (oval == null) {
                break missingId;
            }

            id = R.id.postFix;
            TextView postFix = ViewBindings.findChildViewById(rootView, id);
            if (postFix == null) {
                break missingId;
            }

            // All eight children were found. The cast throws ClassCastException if the root is not
            // a ScrollView.
            return new DialogConfirmationResultErrorBinding((ScrollView) rootView, actionButton,
                    cancelButton, cardImageView, infoTextView, numberPrefixTextView, numberTextView,
                    oval, postFix);
        }
        // getResourceName turns the int id into its package:type/entry form, so an absent oval
        // gives a message ending in id/oval. It throws its own exception if the id is unknown to
        // these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

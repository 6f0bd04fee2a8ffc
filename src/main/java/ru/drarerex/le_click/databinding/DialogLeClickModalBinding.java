/*
 * Gives typed access to the views of the dialog_le_click_modal layout, whose root must be a
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up five children by id in a
 * fixed order and throws at the first one that is absent, naming its id. Otherwise it hands the
 * views to the private constructor, and the fields then stay fixed.
 */
package ru.drarerex.le_click.databinding;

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

import ru.drarerex.le_click.R;

public final class DialogLeClickModalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    /**
     * Shares the Button type with actionButton, so only the id tells the two apart.
     */
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ImageView dragImageView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private, so instances only come from bind. Parameter order must match the call in bind: the
     * two Buttons and the two TextViews could be swapped without a type error.
     */
    private DialogLeClickModalBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
            @NonNull Button cancelButton, @NonNull ImageView dragImageView,
            @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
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
    public static DialogLeClickModalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the caller to attach the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLeClickModalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches below; parent still shapes the layout
        // params. attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_le_click_modal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLeClickModalBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the first missing view.
        int id;
        // Labeled block: any null lookup breaks to the error code after it, and only a full run
        // reaches the return. With both cancelButton and titleTextView absent, cancelButton is
        // reported because it is checked first.
        missingId: {
            id = R.id.actionButton;
            // The declared type is checked on assignment, so a view of another class under this id
            // throws ClassCastException instead of the missing-view error.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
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

            // The root is cast only after all lookups, so a root of the wrong class fails here
            // rather than earlier.
            return new DialogLeClickModalBinding((ConstraintLayout) rootView, actionButton,
                    cancelButton, dragImageView, subtitleTextView, titleTextView);
        }
        // Produces a package:type/entry name, for example one ending in :id/subtitleTextView when
        // that was the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the dialog_le_click_complain layout, whose root must be a
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up five children by id in order
 * and throws at the first one that is absent, naming its id. Otherwise it passes the views to the
 * private constructor. Unlike the other bindings here, no field besides rootView refers to the
 * root.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.le_click.R;

public final class DialogLeClickComplainBinding implements ViewBinding {
    /**
     * Root that getRoot returns; no other field holds it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout complainContainer;

    @NonNull
    public final ImageView dragImageView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private, so instances only come from bind after all five lookups have succeeded.
     */
    private DialogLeClickComplainBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button actionButton, @NonNull LinearLayout complainContainer,
            @NonNull ImageView dragImageView, @NonNull ScrollView scrollView,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.complainContainer = complainContainer;
        this.dragImageView = dragImageView;
        this.scrollView = scrollView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLeClickComplainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the caller to attach the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLeClickComplainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view itself below; parent still shapes the
        // layout params. attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_le_click_complain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLeClickComplainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the first missing view.
        int id;
        // Labeled block: a null lookup breaks to the error code after it, and only a full run
        // reaches the return. If complainContainer and titleTextView are both absent,
        // complainContainer is reported because it is checked first.
        missingId: {
            id = R.id.actionButton;
            // The declared type is checked on assignment, so a non-Button view under this id
            // throws ClassCastException rather than the missing-view error.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.complainContainer;
            LinearLayout complainContainer = ViewBindings.findChildViewById(rootView, id);
            if (complainContainer == null) {
                break missingId;
            }

            id = R.id.dragImageView;
            ImageView dragImageView = ViewBindings.findChildViewById(rootView, id);
            if (dragImageView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root is cast here, after every lookup, so a root that is not a ConstraintLayout
            // fails only once all five children have been found.
            return new DialogLeClickComplainBinding((ConstraintLayout) rootView, actionButton,
                    complainContainer, dragImageView, scrollView, titleTextView);
        }
        // Produces a package:type/entry name, for example one ending in :id/scrollView when that
        // was the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the result dialog layout into one object with typed fields. Either inflate
 * overload builds the view tree from the layout resource and passes its root to bind. bind looks
 * up each required child by id, stops at the first one not found and throws with that id's
 * resource name, and otherwise wraps the root and all four children in a new instance. Callers
 * then reach the tree through getRoot and the public fields.
 */
package ru.drarerex.troika_confirmation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.troika_confirmation.R;

public final class DialogTroikaConfirmationResultBinding implements ViewBinding {

    /**
     * Root of the inflated tree, kept private and returned by getRoot; bind casts the given view
     * to this type, so the layout's top element must be a ConstraintLayout or bind fails with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final ImageView dragImageView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    private DialogTroikaConfirmationResultBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout actionsLayout,
            @NonNull ImageView dragImageView,
            @NonNull TextView subtitleTextView,
            @NonNull TextView titleTextView
    ) {
        this.rootView = rootView;
        this.actionsLayout = actionsLayout;
        this.dragImageView = dragImageView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a container
     * and the caller must add it somewhere itself.
     */
    @NonNull
    public static DialogTroikaConfirmationResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTroikaConfirmationResultBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always passes false here, so the parent only supplies layout params during inflation and
        // the actual attach happens below; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.dialog_troika_confirmation_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTroikaConfirmationResultBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so after a break it names the view that was not
        // found; e.g. if actionsLayout is present but dragImageView is absent, id is
        // R.id.dragImageView when control leaves the block.
        int id;
        missingId:
        {
            id = R.id.actionsLayout;
            LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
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

            return new DialogTroikaConfirmationResultBinding(
                    (ConstraintLayout) rootView,
                    actionsLayout,
                    dragImageView,
                    subtitleTextView,
                    titleTextView
            );
        }
        // getResourceName turns the numeric id into its full "package:type/entry" name so the
        // exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

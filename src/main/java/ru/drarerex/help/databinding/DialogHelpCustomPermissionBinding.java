/*
 * Wraps the custom permission dialog layout. It is a ConstraintLayout holding an agree button, a
 * body text view, a close control typed as a TextView and a drag image. The inflate overloads
 * produce the root and delegate to bind, which locates the four children by id and fails with the
 * name of the first one it cannot find.
 */
package ru.drarerex.help.databinding;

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

import ru.drarerex.help.R;

public final class DialogHelpCustomPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button agreeButton;

    @NonNull
    public final TextView bodyTextView;

    /**
     * Typed as TextView rather than Button. The lookup below assigns the found view to a TextView,
     * so the view with this id must be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView closeButton;

    @NonNull
    public final ImageView dragImageView;

    private DialogHelpCustomPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull Button agreeButton,
                                              @NonNull TextView bodyTextView, @NonNull TextView closeButton,
                                              @NonNull ImageView dragImageView) {
        this.rootView = rootView;
        this.agreeButton = agreeButton;
        this.bodyTextView = bodyTextView;
        this.closeButton = closeButton;
        this.dragImageView = dragImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHelpCustomPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHelpCustomPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes only layout params. When attachToParent is true, addView below
        // attaches the root, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_help_custom_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHelpCustomPermissionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go agreeButton, bodyTextView, closeButton, dragImageView, and each first stores
        // its id. A break leaves id on the absent view, and later lookups are skipped.
        missingId:
        {
            id = R.id.agreeButton;
            Button agreeButton = ViewBindings.findChildViewById(rootView, id);
            if (agreeButton == null) {
                break missingId;
            }

            id = R.id.bodyTextView;
            TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
            if (bodyTextView == null) {
                break missingId;
            }

            id = R.id.closeButton;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.dragImageView;
            ImageView dragImageView = ViewBindings.findChildViewById(rootView, id);
            if (dragImageView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogHelpCustomPermissionBinding((ConstraintLayout) rootView, agreeButton, bodyTextView, closeButton,
                    dragImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the view_le_click_toolbar_trans layout, a ConstraintLayout root whose only required
 * children are a toolbar and a title text. Construction follows the same path as the other
 * bindings: inflate, an optional attach, then bind, which checks titleTextView before toolbar.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.le_click.R;

public final class ViewLeClickToolbarTransBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final Toolbar toolbar;

    private ViewLeClickToolbarTransBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLeClickToolbarTransBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is not in any view hierarchy until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLeClickToolbarTransBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_le_click_toolbar_trans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLeClickToolbarTransBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If both IDs are missing, only titleTextView is reported, because it is checked first
            // and the block is left at the first null.
            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The generic lookup casts at this assignment, so a view with this ID that is not a
            // Toolbar throws ClassCastException instead of taking the missing-ID path.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ViewLeClickToolbarTransBinding((ConstraintLayout) rootView, titleTextView, 
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the view_le_click_toolbar_filter layout, a ConstraintLayout holding a toolbar, a title
 * text and a reset text. Both inflate overloads end in bind, so a binding built by inflation and
 * one built from an existing view go through the same checks. Those checks are three ID lookups in
 * the order reset, title, toolbar, followed by construction.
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

public final class ViewLeClickToolbarFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView resetTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final Toolbar toolbar;

    private ViewLeClickToolbarFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView resetTextView, @NonNull TextView titleTextView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.resetTextView = resetTextView;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLeClickToolbarFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLeClickToolbarFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_le_click_toolbar_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child still throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ViewLeClickToolbarFilterBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each break jumps to the error path below and skips the return.
        missingId: {
            id = R.id.resetTextView;
            TextView resetTextView = ViewBindings.findChildViewById(rootView, id);
            if (resetTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with ClassCastException, after all three lookups have succeeded.
            return new ViewLeClickToolbarFilterBinding((ConstraintLayout) rootView, resetTextView,
                    titleTextView, toolbar);
        }
        // Turns the numeric ID into its resource name, so the exception message shows the ID as
        // written in XML rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the filter fragment layout. inflate builds fragment_le_click_filter and passes its root to
 * bind, which fetches five child views by ID in a fixed order. bind builds an instance only if all
 * five are found; otherwise it throws a NullPointerException naming the first missing ID. The root
 * must be a ConstraintLayout, and every public field then refers to a non-null view within that
 * root's tree.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLeClickFilterBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView resetTextView;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * A plain LinearLayout. This binding holds no references to any views placed inside it.
     */
    @NonNull
    public final LinearLayout tagGroupsContainer;

    @NonNull
    public final TextView titleTextView;

    private FragmentLeClickFilterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button actionButton,
            @NonNull TextView resetTextView,
            @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout tagGroupsContainer,
            @NonNull TextView titleTextView
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.resetTextView = resetTextView;
        this.scrollView = scrollView;
        this.tagGroupsContainer = tagGroupsContainer;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLeClickFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLeClickFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies the root's LayoutParams here. Attaching is left to the step below,
        // so inflate returns the layout root rather than parent.
        View root = inflater.inflate(ru.drarerex.le_click.R.layout.fragment_le_click_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLeClickFilterBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so the error path can name the first view found missing.
        int id;
        missingId:
        {
            id = ru.drarerex.le_click.R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = ru.drarerex.le_click.R.id.resetTextView;
                TextView resetTextView = ViewBindings.findChildViewById(rootView, id);
                if (resetTextView != null) {
                    id = ru.drarerex.le_click.R.id.scrollView;
                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                    if (scrollView != null) {
                        id = ru.drarerex.le_click.R.id.tagGroupsContainer;
                        LinearLayout tagGroupsContainer = ViewBindings.findChildViewById(rootView, id);
                        if (tagGroupsContainer != null) {
                            id = ru.drarerex.le_click.R.id.titleTextView;
                            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                            if (titleTextView != null) {
                                // Reached only after all five lookups succeed. For example, if
                                // resetTextView is absent, control leaves the block with id set to
                                // R.id.resetTextView, and the three later lookups never run.
                                return new FragmentLeClickFilterBinding((ConstraintLayout) rootView, actionButton, resetTextView, scrollView,
                                        tagGroupsContainer, titleTextView
                                );
                            }
                        }
                    }
                }
            }
        }
        // Resolves the numeric ID to its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

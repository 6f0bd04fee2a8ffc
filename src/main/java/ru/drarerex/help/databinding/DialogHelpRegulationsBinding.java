/*
 * Wraps the regulations dialog layout, a FrameLayout containing a NestedScrollView and a text
 * view, and gives typed access to both. bind resolves the two views by id beneath the root,
 * scrollView first and then textView. Both inflate overloads go through bind.
 */
package ru.drarerex.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.help.R;

public final class DialogHelpRegulationsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView textView;

    private DialogHelpRegulationsBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView scrollView,
                                         @NonNull TextView textView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHelpRegulationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHelpRegulationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root. The parent
        // only informs its layout params, and attaching happens below with addView.
        View root = inflater.inflate(R.layout.dialog_help_regulations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHelpRegulationsBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so the exception after the block can report which of the
        // two views was missing.
        missingId:
        {
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new DialogHelpRegulationsBinding((FrameLayout) rootView, scrollView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the dialog_save_time_replace_product layout, whose root is a
 * NestedScrollView. Either inflate overload builds the layout and hands its root to bind. bind
 * requires choosesContainer and replaceProductTextView to be found by id, and throws a
 * NullPointerException naming the first one missing. The nestedScrollView field is never looked
 * up: it is the root itself, so it and getRoot return the same object.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.save_time.R;

public final class DialogSaveTimeReplaceProductBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final LinearLayout choosesContainer;

    /**
     * Same object as rootView, because bind sets it from the root rather than a child lookup.
     */
    public final NestedScrollView nestedScrollView;

    public final TextView replaceProductTextView;

    private DialogSaveTimeReplaceProductBinding(NestedScrollView rootView,
            LinearLayout choosesContainer, NestedScrollView nestedScrollView,
            TextView replaceProductTextView) {
        this.rootView = rootView;
        this.choosesContainer = choosesContainer;
        this.nestedScrollView = nestedScrollView;
        this.replaceProductTextView = replaceProductTextView;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static DialogSaveTimeReplaceProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSaveTimeReplaceProductBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout root is returned, then adds it to parent only
        // when asked. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.dialog_save_time_replace_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSaveTimeReplaceProductBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.choosesContainer;
            LinearLayout choosesContainer = ViewBindings.findChildViewById(rootView, id);
            if (choosesContainer == null) {
                break missingId;
            }

            // This cast cannot trigger a break. A root that is not a NestedScrollView throws
            // ClassCastException here, before replaceProductTextView is checked.
            NestedScrollView nestedScrollView = (NestedScrollView) rootView;

            id = R.id.replaceProductTextView;
            TextView replaceProductTextView = ViewBindings.findChildViewById(rootView, id);
            if (replaceProductTextView == null) {
                break missingId;
            }

            return new DialogSaveTimeReplaceProductBinding((NestedScrollView) rootView,
                    choosesContainer, nestedScrollView, replaceProductTextView);
        }
        // Reports whichever of the two ids was being checked when the break happened.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

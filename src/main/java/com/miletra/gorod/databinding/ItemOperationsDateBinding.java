/*
 * Binds a one-view date header row made of a FrameLayout root and its single TextView child, date.
 * inflate expands R.layout.item_operations_date and hands the tree to bind. bind finds date by id,
 * casts the root to FrameLayout, and throws with the id's resource name when date is absent.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

/**
 * This class holds references to all views from a bindable layout
 * file with an identifier.
 * <p>
 * Use the static {@link #inflate} and {@link #bind} methods to
 * create an instance of this class.
 */
public final class ItemOperationsDateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView date;

    private ItemOperationsDateBinding(@NonNull FrameLayout rootView, @NonNull TextView date) {
        this.rootView = rootView;
        this.date = date;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOperationsDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOperationsDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is always the layout's root; parent, if
        // given, supplies only layout parameters.
        View root = inflater.inflate(R.layout.item_operations_date, parent, false);
        // A non-null parent is required when attachToParent is true, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOperationsDateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one lookup, the only id the failure message can ever name is R.id.date.
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ItemOperationsDateBinding((FrameLayout) rootView, date);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

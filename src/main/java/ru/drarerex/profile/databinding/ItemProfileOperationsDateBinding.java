/*
 * Holds the single date text view of the operations date item layout, reached through inflate or
 * bind. bind requires a FrameLayout root and throws a NullPointerException naming the date id when
 * that child is absent.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

public final class ItemProfileOperationsDateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView date;

    private ItemProfileOperationsDateBinding(@NonNull FrameLayout rootView, @NonNull TextView date) {
        this.rootView = rootView;
        this.date = date;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileOperationsDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so root layout attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileOperationsDateBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so the parent can still supply LayoutParams while attaching is
        // decided below.
        View root = inflater.inflate(R.layout.item_profile_operations_date, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileOperationsDateBinding bind(@NonNull View rootView) {
        // With only one child, there is no labeled block; the single check throws directly.
        int id = R.id.date;
        TextView date = ViewBindings.findChildViewById(rootView, id);
        if (date == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast fails with a ClassCastException if the root is not a FrameLayout.
        return new ItemProfileOperationsDateBinding((FrameLayout) rootView, date);
    }
}

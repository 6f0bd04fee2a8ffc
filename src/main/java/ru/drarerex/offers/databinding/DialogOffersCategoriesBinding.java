/*
 * Gives typed access to the views of the dialog_offers_categories layout. The inflate overloads
 * build the view tree and pass its root to bind. bind finds the list and the title by id and
 * stores them, with the root, in an immutable holder that callers read through the public fields
 * and getRoot. If either view is missing, the failure happens inside bind rather than at a later
 * field access.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class DialogOffersCategoriesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleTextView;

    private DialogOffersCategoriesBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView titleTextView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOffersCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOffersCategoriesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view; the attach below then needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_offers_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOffersCategoriesBinding bind(@NonNull View rootView) {
        // viewId holds the id of the most recent lookup, so when the chain stops it names the
        // first view that was not found.
        int viewId;
        viewId = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
        if (recyclerView != null) {
            viewId = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (titleTextView != null) {
                return new DialogOffersCategoriesBinding(
                        (LinearLayout) rootView,
                        recyclerView,
                        titleTextView
                );
            }
        }
        // Reached only after a null lookup: if recyclerView is found but titleTextView is not,
        // viewId is R.id.titleTextView and the message ends with its package:id/name resource
        // name.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

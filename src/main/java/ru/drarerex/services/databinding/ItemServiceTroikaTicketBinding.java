/*
 * Wraps the item_service_troika_ticket layout, a LinearLayout root holding name, title and value
 * texts, and exposes those three TextViews as final fields. inflate creates the views from the
 * layout and delegates to bind. bind resolves each text by id in a fixed order (name, title,
 * value) and either returns a complete binding or throws for the first view that is missing.
 */
package ru.drarerex.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.services.R;

public final class ItemServiceTroikaTicketBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView valueTextView;

    private ItemServiceTroikaTicketBinding(@NonNull LinearLayout rootView,
                                           @NonNull TextView nameTextView, @NonNull TextView titleTextView,
                                           @NonNull TextView valueTextView) {
        this.rootView = rootView;
        this.nameTextView = nameTextView;
        this.titleTextView = titleTextView;
        this.valueTextView = valueTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServiceTroikaTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the view is created unattached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceTroikaTicketBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The false passed here keeps the inflater from attaching; the explicit addView below does
        // it instead, and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_service_troika_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServiceTroikaTicketBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id before the search, so a break out of this block leaves id pointing
        // at the first view that was not found.
        missingId:
        {
            id = R.id.nameTextView;
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.valueTextView;
            TextView valueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueTextView == null) {
                break missingId;
            }

            // All three lookups succeeded at this point; the cast of rootView fails if the layout
            // root is not a LinearLayout.
            return new ItemServiceTroikaTicketBinding((LinearLayout) rootView, nameTextView, titleTextView,
                    valueTextView);
        }
        // Converts the failing id to its resource name, so the exception text reads like "Missing
        // required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

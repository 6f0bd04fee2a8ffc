/*
 * Binds the item_services_travel_history_date layout: a LinearLayout root holding a day-of-week
 * text and a month text. inflate creates the view tree from the layout resource and then calls
 * bind. bind finds both texts by id, day of week first, and returns a binding only when both
 * exist. Otherwise it throws naming the missing one.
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

public final class ItemServicesTravelHistoryDateBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dayOfWeekTextView;

    @NonNull
    public final TextView monthTextView;

    private ItemServicesTravelHistoryDateBinding(@NonNull LinearLayout rootView,
                                                 @NonNull TextView dayOfWeekTextView, @NonNull TextView monthTextView) {
        this.rootView = rootView;
        this.dayOfWeekTextView = dayOfWeekTextView;
        this.monthTextView = monthTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServicesTravelHistoryDateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no attaching and no parent layout params for the new root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServicesTravelHistoryDateBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; the addView below attaches only when attachToParent
        // is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_services_travel_history_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServicesTravelHistoryDateBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id equal to the id that failed. If only monthTextView is absent, id is
        // R.id.monthTextView, because the day-of-week lookup had already succeeded.
        missingId:
        {
            id = R.id.dayOfWeekTextView;
            TextView dayOfWeekTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dayOfWeekTextView == null) {
                break missingId;
            }

            id = R.id.monthTextView;
            TextView monthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (monthTextView == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout root is not a
            // LinearLayout.
            return new ItemServicesTravelHistoryDateBinding((LinearLayout) rootView, dayOfWeekTextView,
                    monthTextView);
        }
        // Reached only via a break; resolves the id to its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

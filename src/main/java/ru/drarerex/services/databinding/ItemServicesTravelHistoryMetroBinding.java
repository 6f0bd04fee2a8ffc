/*
 * Binds the item_services_travel_history_metro layout, whose ConstraintLayout root holds an icon,
 * a RelativeLayout container, and texts for station name, subtitle and time. inflate creates the
 * tree from the layout resource and passes it to bind. bind first casts the root and keeps it as
 * constraintLayout. It then looks up five children by id in a fixed order. It returns a binding
 * when all five are found, and otherwise throws with the first missing id.
 */
package ru.drarerex.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.services.R;

public final class ItemServicesTravelHistoryMetroBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, since bind fills it with the root itself rather than
     * with a child lookup.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final RelativeLayout layoutContainer;

    @NonNull
    public final TextView stationNameTextView;

    @NonNull
    public final TextView subTitleTextView;

    @NonNull
    public final TextView timeTextView;

    private ItemServicesTravelHistoryMetroBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull ConstraintLayout constraintLayout, @NonNull ImageView iconImageView,
                                                  @NonNull RelativeLayout layoutContainer, @NonNull TextView stationNameTextView,
                                                  @NonNull TextView subTitleTextView, @NonNull TextView timeTextView) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.iconImageView = iconImageView;
        this.layoutContainer = layoutContainer;
        this.stationNameTextView = stationNameTextView;
        this.subTitleTextView = subTitleTextView;
        this.timeTextView = timeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServicesTravelHistoryMetroBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServicesTravelHistoryMetroBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the addView below does, only when attachToParent is true,
        // and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_services_travel_history_metro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServicesTravelHistoryMetroBinding bind(@NonNull View rootView) {
        // This cast happens before any lookup, so a root of the wrong type fails with
        // ClassCastException before any child is searched.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        int id;
        // id follows the lookup in progress, so a break reports the first of the five children
        // that is absent; a missing timeTextView is reported only if the other four were found.
        missingId:
        {
            id = R.id.iconImageView;
            ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.layoutContainer;
            RelativeLayout layoutContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.stationNameTextView;
            TextView stationNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stationNameTextView == null) {
                break missingId;
            }

            id = R.id.subTitleTextView;
            TextView subTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subTitleTextView == null) {
                break missingId;
            }

            id = R.id.timeTextView;
            TextView timeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeTextView == null) {
                break missingId;
            }

            // rootView is passed both as the root and as constraintLayout, so both fields point at
            // one view.
            return new ItemServicesTravelHistoryMetroBinding((ConstraintLayout) rootView, constraintLayout,
                    iconImageView, layoutContainer, stationNameTextView, subTitleTextView, timeTextView);
        }
        // Reached only by a break; resolves the failing id to its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

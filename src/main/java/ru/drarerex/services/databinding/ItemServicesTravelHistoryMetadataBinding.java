/*
 * Binds the item_services_travel_history_metadata layout, a LinearLayout root holding several
 * images and texts, among them a title, a month label and counts. inflate creates the tree from
 * the layout resource and passes it to bind. bind looks up eleven children by id, in the same
 * order as the fields. It builds the binding only when every lookup succeeds, and otherwise throws
 * with the first id that was not found. The binding's fields are fixed once it is built.
 */
package ru.drarerex.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.services.R;

public final class ItemServicesTravelHistoryMetadataBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView calendarImageView;

    @NonNull
    public final TextView countStationTextView;

    @NonNull
    public final TextView currentMonth;

    @NonNull
    public final ImageView delimiter;

    @NonNull
    public final TextView historyTitle;

    @NonNull
    public final ImageView metroLogoImageView;

    @NonNull
    public final TextView monthCountTextView;

    @NonNull
    public final TextView noteTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ImageView totalVisitsImageView;

    @NonNull
    public final TextView totalVisitsTextView;

    /**
     * Private, so instances come only from bind, which has already checked that each of the eleven
     * children exists.
     */
    private ItemServicesTravelHistoryMetadataBinding(@NonNull LinearLayout rootView,
                                                     @NonNull ImageView calendarImageView, @NonNull TextView countStationTextView,
                                                     @NonNull TextView currentMonth, @NonNull ImageView delimiter, @NonNull TextView historyTitle,
                                                     @NonNull ImageView metroLogoImageView, @NonNull TextView monthCountTextView,
                                                     @NonNull TextView noteTextView, @NonNull TextView titleTextView,
                                                     @NonNull ImageView totalVisitsImageView, @NonNull TextView totalVisitsTextView) {
        this.rootView = rootView;
        this.calendarImageView = calendarImageView;
        this.countStationTextView = countStationTextView;
        this.currentMonth = currentMonth;
        this.delimiter = delimiter;
        this.historyTitle = historyTitle;
        this.metroLogoImageView = metroLogoImageView;
        this.monthCountTextView = monthCountTextView;
        this.noteTextView = noteTextView;
        this.titleTextView = titleTextView;
        this.totalVisitsImageView = totalVisitsImageView;
        this.totalVisitsTextView = totalVisitsTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServicesTravelHistoryMetadataBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the views with no parent, so nothing is attached and no parent layout params
        // apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServicesTravelHistoryMetadataBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done only through the addView below, and only when attachToParent is true,
        // in which case parent must not be null.
        View root = inflater.inflate(R.layout.item_services_travel_history_metadata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServicesTravelHistoryMetadataBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each of the eleven searches, so a break leaves it on the first
        // missing child. For example, if both historyTitle and titleTextView are absent, the
        // message names historyTitle, because it is searched first.
        missingId:
        {
            // Each search looks below rootView, not at the root itself, and returns null when no
            // view has the id.
            id = R.id.calendarImageView;
            ImageView calendarImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (calendarImageView == null) {
                break missingId;
            }

            id = R.id.countStationTextView;
            TextView countStationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countStationTextView == null) {
                break missingId;
            }

            id = R.id.currentMonth;
            TextView currentMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentMonth == null) {
                break missingId;
            }

            // delimiter is held as an ImageView; a view with this id of another class fails the
            // cast rather than being reported as missing.
            id = R.id.delimiter;
            ImageView delimiter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (delimiter == null) {
                break missingId;
            }

            id = R.id.historyTitle;
            TextView historyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (historyTitle == null) {
                break missingId;
            }

            id = R.id.metroLogoImageView;
            ImageView metroLogoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (metroLogoImageView == null) {
                break missingId;
            }

            id = R.id.monthCountTextView;
            TextView monthCountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (monthCountTextView == null) {
                break missingId;
            }

            id = R.id.noteTextView;
            TextView noteTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noteTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.totalVisitsImageView;
            ImageView totalVisitsImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (totalVisitsImageView == null) {
                break missingId;
            }

            id = R.id.totalVisitsTextView;
            TextView totalVisitsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalVisitsTextView == null) {
                break missingId;
            }

            // Every lookup succeeded; the root cast throws if the root is not a LinearLayout.
            return new ItemServicesTravelHistoryMetadataBinding((LinearLayout) rootView, calendarImageView,
                    countStationTextView, currentMonth, delimiter, historyTitle, metroLogoImageView,
                    monthCountTextView, noteTextView, titleTextView, totalVisitsImageView, totalVisitsTextView);
        }
        // Only a break arrives here; getResourceName turns the failing int id into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_offers_partner_metro_station layout: a LinearLayout root with a RelativeLayout
 * linesContainer and a station name TextView. Both inflate overloads produce the root and hand it
 * to bind. bind resolves the two children in a fixed order and either returns a binding holding
 * them or throws naming the first absent id. Every field is final and set only through bind.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class ItemOffersPartnerMetroStationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A RelativeLayout exposed as a container, so callers can add child views to it; bind requires
     * it to exist but does not require any children in it.
     */
    @NonNull
    public final RelativeLayout linesContainer;

    @NonNull
    public final TextView stationNameTextView;

    private ItemOffersPartnerMetroStationBinding(
            @NonNull LinearLayout rootView,
            @NonNull RelativeLayout linesContainer,
            @NonNull TextView stationNameTextView
    ) {
        this.rootView = rootView;
        this.linesContainer = linesContainer;
        this.stationNameTextView = stationNameTextView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOffersPartnerMetroStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOffersPartnerMetroStationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated without attaching, so inflate returns the station root itself rather than
        // parent.
        View root = inflater.inflate(
                R.layout.item_offers_partner_metro_station,
                parent,
                false
        );
        // attachToParent being true requires a non-null parent, which receives root as its last
        // child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOffersPartnerMetroStationBinding bind(@NonNull View rootView) {
        int id;
        // If linesContainer is missing, the block exits immediately and stationNameTextView is
        // never looked up, so only linesContainer is reported.
        missingId:
        {
            RelativeLayout linesContainer = ViewBindings.findChildViewById(rootView, R.id.linesContainer);
            if (linesContainer == null) {
                id = R.id.linesContainer;
                break missingId;
            }

            TextView stationNameTextView = ViewBindings.findChildViewById(rootView, R.id.stationNameTextView);
            if (stationNameTextView == null) {
                id = R.id.stationNameTextView;
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ItemOffersPartnerMetroStationBinding((LinearLayout) rootView, linesContainer, stationNameTextView);
        }
        // The numeric id becomes its full resource name. For example, a missing
        // stationNameTextView gives a message ending in its package:id/stationNameTextView name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

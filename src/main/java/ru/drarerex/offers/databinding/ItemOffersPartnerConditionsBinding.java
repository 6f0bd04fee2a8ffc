/*
 * Binds the item_offers_partner_conditions layout: a LinearLayout root containing a description
 * TextView and a percent TextView. Both inflate overloads inflate the layout unattached,
 * optionally add it to parent, and pass the root to bind. bind fetches the two text views in that
 * order and throws if either is absent, reporting the first one missing by resource name.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class ItemOffersPartnerConditionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final TextView percentTextView;

    private ItemOffersPartnerConditionsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView descriptionTextView,
            @NonNull TextView percentTextView
    ) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.percentTextView = percentTextView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOffersPartnerConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOffersPartnerConditionsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflated root is kept unattached here so that bind receives the layout root rather
        // than parent.
        View root = inflater.inflate(
                R.layout.item_offers_partner_conditions,
                parent,
                false
        );
        // A true attachToParent requires a non-null parent; the call below does not check for
        // null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOffersPartnerConditionsBinding bind(@NonNull View rootView) {
        int id;
        // Failure exits this block with id set to the first missing view. Success returns from
        // inside the block, so the throw after it is never reached on success.
        missingId:
        {
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, R.id.descriptionTextView);
            if (descriptionTextView == null) {
                id = R.id.descriptionTextView;
                break missingId;
            }

            // Checked only after descriptionTextView is found, so a layout missing both reports
            // descriptionTextView.
            TextView percentTextView = ViewBindings.findChildViewById(rootView, R.id.percentTextView);
            if (percentTextView == null) {
                id = R.id.percentTextView;
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new ItemOffersPartnerConditionsBinding((LinearLayout) rootView, descriptionTextView, percentTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

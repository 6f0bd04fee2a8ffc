/*
 * Binds the item_offers_map_partner_info_chip layout, whose root is a ConstraintLayout holding an
 * icon ImageView and a title TextView. Both inflate overloads end in bind, which looks up each
 * required child by id. If every child is found, bind builds the binding; otherwise it throws,
 * naming the first id it could not find. Callers then read the public view fields, which are set
 * once and never reassigned.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class ItemOffersMapPartnerInfoChipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView titleTextView;

    private ItemOffersMapPartnerInfoChipBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImageView,
            @NonNull TextView titleTextView
    ) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOffersMapPartnerInfoChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOffersMapPartnerInfoChipBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false makes inflate return the inflated view itself rather than parent, while
        // parent can still supply its layout params; attaching happens by hand below.
        View root = inflater.inflate(
                R.layout.item_offers_map_partner_info_chip,
                parent,
                false
        );
        // Precondition: parent must be non-null whenever attachToParent is true, because addView
        // is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOffersMapPartnerInfoChipBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup stores its id and breaks out of this labeled block, so the code after
        // the block runs only on failure.
        missingId:
        {
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, R.id.iconImageView);
            if (iconImageView == null) {
                id = R.id.iconImageView;
                break missingId;
            }

            TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
            if (titleTextView == null) {
                id = R.id.titleTextView;
                break missingId;
            }

            return new ItemOffersMapPartnerInfoChipBinding((ConstraintLayout) rootView, iconImageView, titleTextView);
        }
        // getResourceName turns the numeric id into its full package:id/entry name. For example, a
        // layout lacking titleTextView gives a message ending in that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

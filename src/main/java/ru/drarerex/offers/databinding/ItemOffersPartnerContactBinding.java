/*
 * Binds the item_offers_partner_contact layout: a ConstraintLayout root with an icon ImageView and
 * a value TextView. The inflate overloads build the view tree and delegate to bind. bind resolves
 * both children and returns a binding holding final references to them, or throws with the
 * resource name of the first missing one.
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

public final class ItemOffersPartnerContactBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView valueTextView;

    private ItemOffersPartnerContactBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImageView,
            @NonNull TextView valueTextView
    ) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.valueTextView = valueTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOffersPartnerContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOffersPartnerContactBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating without attaching returns the new root, which bind needs to cast and search.
        View root = inflater.inflate(
                R.layout.item_offers_partner_contact,
                parent,
                false
        );
        // Adds root as the last child of parent, which must be non-null in this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOffersPartnerContactBinding bind(@NonNull View rootView) {
        int id;
        // Each missing lookup breaks here with its id, and the throw below turns that id into a
        // readable message.
        missingId:
        {
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, R.id.iconImageView);
            if (iconImageView == null) {
                id = R.id.iconImageView;
                break missingId;
            }

            // A view found under this id that is not a TextView fails with ClassCastException at
            // this assignment.
            TextView valueTextView = ViewBindings.findChildViewById(rootView, R.id.valueTextView);
            if (valueTextView == null) {
                id = R.id.valueTextView;
                break missingId;
            }

            return new ItemOffersPartnerContactBinding((ConstraintLayout) rootView, iconImageView, valueTextView);
        }
        // getResourceName resolves the id to its full name. For example, a missing valueTextView
        // yields a message ending in its package:id/valueTextView name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_offers_partner_metro layout: a ConstraintLayout root with an icon ImageView and a
 * stationsLayout of the FlowLayout type from the core_ui widgets package. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves both children, icon first, and
 * throws with the resource name of the first one missing. The binding only references these views
 * and holds no other state.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.FlowLayout;
import ru.drarerex.offers.R;

public final class ItemOffersPartnerMetroBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImageView;

    /**
     * Typed as the custom FlowLayout, so the view declared in the layout under this id must be
     * that class or a subclass for bind to succeed.
     */
    @NonNull
    public final FlowLayout stationsLayout;

    private ItemOffersPartnerMetroBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImageView,
            @NonNull FlowLayout stationsLayout
    ) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.stationsLayout = stationsLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOffersPartnerMetroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOffersPartnerMetroBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Returned unattached so that the object passed to bind is this layout's own root.
        View root = inflater.inflate(
                R.layout.item_offers_partner_metro,
                parent,
                false
        );
        // The one-argument overload always passes false here, which is why it can pass a null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOffersPartnerMetroBinding bind(@NonNull View rootView) {
        int id;
        // On a missing view, the break leaves the block with its id, skipping the construction at
        // its end.
        missingId:
        {
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, R.id.iconImageView);
            if (iconImageView == null) {
                id = R.id.iconImageView;
                break missingId;
            }

            // A view under this id that is not a FlowLayout makes the inferred cast fail with
            // ClassCastException at this assignment.
            FlowLayout stationsLayout = ViewBindings.findChildViewById(rootView, R.id.stationsLayout);
            if (stationsLayout == null) {
                id = R.id.stationsLayout;
                break missingId;
            }

            // The cast requires a ConstraintLayout root.
            return new ItemOffersPartnerMetroBinding((ConstraintLayout) rootView, iconImageView, stationsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

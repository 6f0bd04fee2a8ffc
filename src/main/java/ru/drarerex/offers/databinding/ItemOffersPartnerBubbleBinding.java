/*
 * Binds the item_offers_partner_bubble layout, whose root is itself a TextView with no children to
 * look up. bind only checks and casts the root, and getRoot returns it typed as TextView.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.offers.R;

public final class ItemOffersPartnerBubbleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * The root is the only view held, so this binding has no public fields; callers use getRoot.
     */
    private ItemOffersPartnerBubbleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOffersPartnerBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOffersPartnerBubbleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(
                R.layout.item_offers_partner_bubble,
                parent,
                false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOffersPartnerBubbleBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently, so this explicit check is what stops a binding from
        // holding a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        return new ItemOffersPartnerBubbleBinding((TextView) rootView);
    }
}

/*
 * Binds the fragment_offers_deal_details layout, a FrameLayout root holding the FrameLayout
 * containerLayout and the StateView stateView, to typed fields. inflate inflates without
 * attaching, optionally adds the root to parent, and passes it to bind. bind requires both
 * children and throws otherwise.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.offers.R;

public final class FragmentOffersDealDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final StateView stateView;

    private FragmentOffersDealDetailsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerLayout, @NonNull StateView stateView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOffersDealDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOffersDealDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated FrameLayout as the returned view; parent, when given, only
        // supplies its LayoutParams.
        View root = inflater.inflate(R.layout.fragment_offers_deal_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOffersDealDetailsBinding bind(@NonNull View rootView) {
        int id;
        // containerLayout is checked first, so when both ids are missing the exception names
        // containerLayout.
        missingId: {
            id = R.id.containerLayout;
            FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout != null) {
                id = R.id.stateView;
                StateView stateView = ViewBindings.findChildViewById(rootView, id);
                if (stateView != null) {
                    // The cast requires the layout root to be a FrameLayout. A root of another
                    // class fails with ClassCastException instead of the missing-view exception.
                    return new FragmentOffersDealDetailsBinding((FrameLayout) rootView, containerLayout, stateView);
                }
            }
        }
        // Reached only when a lookup returned null; id is the last id tried.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Wraps the item_sim_promo_button layout, whose root is a single Button with no child lookups.
 * inflate creates it and bind checks it, and callers then use getRoot to set text or listeners.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.sim.R;

public final class ItemSimPromoButtonBinding implements ViewBinding {

    @NonNull
    private final Button rootView;

    private ItemSimPromoButtonBinding(@NonNull Button rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimPromoButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimPromoButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_sim_promo_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimPromoButtonBinding bind(@NonNull View rootView) {
        // The annotation alone does not stop null at run time, so a null view fails here with an
        // exception naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type throws ClassCastException on this cast.
        return new ItemSimPromoButtonBinding((Button) rootView);
    }
}

/*
 * Wraps the item_sim_promo_button_primary layout, a lone Button root with no children to find by
 * ID. It follows the same inflate-then-bind path as the other button bindings, and getRoot is the
 * only way to reach the button.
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

public final class ItemSimPromoButtonPrimaryBinding implements ViewBinding {

    @NonNull
    private final Button rootView;

    private ItemSimPromoButtonPrimaryBinding(@NonNull Button rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimPromoButtonPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimPromoButtonPrimaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view to parent afterwards, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_sim_promo_button_primary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimPromoButtonPrimaryBinding bind(@NonNull View rootView) {
        // The null check runs before the cast, so a null argument gives a named exception instead
        // of failing later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the view is not a Button, this cast throws ClassCastException.
        return new ItemSimPromoButtonPrimaryBinding((Button) rootView);
    }
}

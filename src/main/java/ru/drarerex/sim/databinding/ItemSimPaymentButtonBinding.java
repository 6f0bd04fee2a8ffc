/*
 * Wraps the item_sim_payment_button layout, whose root is itself a Button with no child views to
 * look up. Callers inflate it, or bind an existing view, and reach the button only through
 * getRoot.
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

public final class ItemSimPaymentButtonBinding implements ViewBinding {

    @NonNull
    private final Button rootView;

    private ItemSimPaymentButtonBinding(@NonNull Button rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimPaymentButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimPaymentButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_sim_payment_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimPaymentButtonBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so a null view is rejected here
        // explicitly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any non-Button root throws ClassCastException here.
        return new ItemSimPaymentButtonBinding((Button) rootView);
    }
}

/*
 * Wraps the item_sim_insufficient_button layout, whose root is itself a Button with no looked-up
 * children, so the binding holds only that root.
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

public final class ItemSimInsufficientButtonBinding implements ViewBinding {

    @NonNull
    private final Button rootView;

    private ItemSimInsufficientButtonBinding(@NonNull Button rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemSimInsufficientButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimInsufficientButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sim_insufficient_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimInsufficientButtonBinding bind(@NonNull View rootView) {
        // This is the only check bind makes, since there are no children to look up. A null root
        // gets a NullPointerException with the message rootView, not a later failure.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a Button fails here with ClassCastException.
        return new ItemSimInsufficientButtonBinding((Button) rootView);
    }

    @NonNull
    @Override
    public Button getRoot() {
        return rootView;
    }

}

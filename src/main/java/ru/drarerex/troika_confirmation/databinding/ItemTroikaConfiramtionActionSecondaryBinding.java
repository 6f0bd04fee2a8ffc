/*
 * Binds a layout whose root view is itself a Button, so the binding holds only that root. inflate
 * builds the tree from the layout resource, optionally adds it to a parent, and passes it to bind,
 * which casts the given view without any child lookup.
 */
package ru.drarerex.troika_confirmation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.troika_confirmation.R;

public final class ItemTroikaConfiramtionActionSecondaryBinding implements ViewBinding {

    @NonNull
    private final Button rootView;

    private ItemTroikaConfiramtionActionSecondaryBinding(@NonNull Button rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTroikaConfiramtionActionSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTroikaConfiramtionActionSecondaryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is fixed to false so the parent only supplies layout params; attachToParent true
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_troika_confiramtion_action_secondary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTroikaConfiramtionActionSecondaryBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so this check turns a null argument
        // into a NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a Button.
        return new ItemTroikaConfiramtionActionSecondaryBinding((Button) rootView);
    }
}

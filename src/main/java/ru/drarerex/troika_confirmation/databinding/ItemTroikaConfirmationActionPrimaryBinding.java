/*
 * Binds a layout whose root view is itself a Button, so the binding keeps only that root. inflate
 * builds the tree from the layout resource, optionally adds it to a parent, and passes it to bind,
 * which casts the given view without looking up any child.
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

public final class ItemTroikaConfirmationActionPrimaryBinding implements ViewBinding {

    @NonNull
    private final Button rootView;

    private ItemTroikaConfirmationActionPrimaryBinding(@NonNull Button rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTroikaConfirmationActionPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTroikaConfirmationActionPrimaryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is fixed to false so the parent only supplies layout params; attachToParent true
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_troika_confirmation_action_primary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTroikaConfirmationActionPrimaryBinding bind(@NonNull View rootView) {
        // The @NonNull annotation does not check at runtime, so this explicit check makes a null
        // argument fail with a NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a Button.
        return new ItemTroikaConfirmationActionPrimaryBinding((Button) rootView);
    }
}

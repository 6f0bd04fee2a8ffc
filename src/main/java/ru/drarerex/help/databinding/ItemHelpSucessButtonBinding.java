/*
 * Binds the item_help_sucess_button layout, whose root is itself a Button, so there are no child
 * lookups: inflate passes the root straight to bind, which casts it and wraps it.
 */
package ru.drarerex.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.help.R;

public final class ItemHelpSucessButtonBinding implements ViewBinding {

    /**
     * The whole layout; getRoot hands it back typed as Button rather than View.
     */
    @NonNull
    private final Button rootView;

    private ItemHelpSucessButtonBinding(@NonNull Button rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHelpSucessButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHelpSucessButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_help_sucess_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHelpSucessButtonBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, while a non-null root that is not a
        // Button fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemHelpSucessButtonBinding((Button) rootView);
    }
}

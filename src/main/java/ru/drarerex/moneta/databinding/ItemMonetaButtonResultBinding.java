/*
 * Wraps the item_moneta_button_result layout, whose root is a single Button. The binding has no
 * child references, and getRoot returns that button itself.
 */
package ru.drarerex.moneta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.drarerex.moneta.R;

public final class ItemMonetaButtonResultBinding implements ViewBinding {
    @NonNull
    private final Button rootView;

    private ItemMonetaButtonResultBinding(@NonNull Button rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMonetaButtonResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMonetaButtonResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the Button root, while a non-null parent still supplies
        // its layout params.
        View root = inflater.inflate(R.layout.item_moneta_button_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMonetaButtonResultBinding bind(@NonNull View rootView) {
        // With no child lookups, this is the only validation: a null root throws a
        // NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a Button throws ClassCastException at this cast.
        return new ItemMonetaButtonResultBinding((Button) rootView);
    }
}

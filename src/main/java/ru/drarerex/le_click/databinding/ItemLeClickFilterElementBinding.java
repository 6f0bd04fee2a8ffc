/*
 * Binds the item_le_click_filter_element layout, whose root is a single TextView reached only
 * through getRoot, with no separate named field for it. Both inflate overloads funnel into bind,
 * which casts the root and stores it.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.drarerex.le_click.R;

public final class ItemLeClickFilterElementBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public static ItemLeClickFilterElementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public TextView getRoot() {
        // Narrows the ViewBinding return type to TextView, so callers can set text without
        // casting.
        return rootView;
    }

    @NonNull
    public static ItemLeClickFilterElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates using the layout params of the parent without attaching; attaching happens only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_le_click_filter_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeClickFilterElementBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This cast is the only check on the shape of the layout: a root that is not a TextView
        // throws ClassCastException.
        return new ItemLeClickFilterElementBinding((TextView) rootView);
    }

    private ItemLeClickFilterElementBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }
}

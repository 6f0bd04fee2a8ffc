/*
 * Wraps the item_services_card_icon layout, whose whole tree is a single ImageView. inflate
 * creates it and bind just casts the root, because there are no children to look up.
 */
package ru.drarerex.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.services.R;

public final class ItemServicesCardIconBinding implements ViewBinding {

    /**
     * The root is itself the only view, so this binding exposes no other fields.
     */
    @NonNull
    private final ImageView rootView;

    private ItemServicesCardIconBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServicesCardIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServicesCardIconBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_services_card_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServicesCardIconBinding bind(@NonNull View rootView) {
        // This explicit check replaces the per-child lookups the other bindings use; a null root
        // fails with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not an ImageView.
        return new ItemServicesCardIconBinding((ImageView) rootView);
    }
}

/*
 * Binds item_le_click_map_point, a FrameLayout root holding one ImageView. Both inflate overloads
 * route through bind, which finds the ImageView by id and builds the binding through the private
 * constructor only if it exists.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.le_click.R;

public final class ItemLeClickMapPointBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView logoImageView;

    private ItemLeClickMapPointBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView logoImageView) {
        this.rootView = rootView;
        this.logoImageView = logoImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeClickMapPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeClickMapPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached against parent so its layout params come from that
        // parent. addView runs only when attachToParent is true, which then requires a non-null
        // parent. The one-argument overload passes null and false, so its root has no parent and
        // no parent-derived params.
        View root = inflater.inflate(R.layout.item_le_click_map_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeClickMapPointBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block holds one lookup here. When logoImageView is missing, the break
        // carries R.id.logoImageView to the exception message.
        missingId: {
            id = R.id.logoImageView;
            ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            return new ItemLeClickMapPointBinding((FrameLayout) rootView, logoImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

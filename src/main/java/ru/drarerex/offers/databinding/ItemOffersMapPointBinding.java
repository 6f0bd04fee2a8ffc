/*
 * Binds the item_offers_map_point layout: a FrameLayout root with a single logo ImageView. Both
 * inflate overloads go through bind, which either wraps the found logo view or throws with the
 * name of the missing id.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class ItemOffersMapPointBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView logoImageView;

    private ItemOffersMapPointBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView logoImageView
    ) {
        this.rootView = rootView;
        this.logoImageView = logoImageView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOffersMapPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOffersMapPointBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is inflated unattached so the returned object is the layout root itself, which
        // bind requires, not the parent container.
        View root = inflater.inflate(
                R.layout.item_offers_map_point,
                parent,
                false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOffersMapPointBinding bind(@NonNull View rootView) {
        int id;
        // With only one required child, the labeled block has a single exit to the error path,
        // taken when logoImageView is absent.
        missingId:
        {
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, R.id.logoImageView);
            if (logoImageView == null) {
                id = R.id.logoImageView;
                break missingId;
            }

            // The root is cast to FrameLayout; a layout whose root is another type fails here with
            // ClassCastException.
            return new ItemOffersMapPointBinding((FrameLayout) rootView, logoImageView);
        }
        // Reached only after the break above, so id always holds R.id.logoImageView at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

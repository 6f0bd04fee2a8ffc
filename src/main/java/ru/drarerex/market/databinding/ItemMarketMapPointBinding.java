/*
 * Binds the item_market_map_point layout, a FrameLayout root with one required ImageView found by
 * R.id.logoImageView. inflate builds the tree from the layout resource and passes it to bind,
 * which either returns a binding holding both views or throws a NullPointerException naming the
 * missing ID.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketMapPointBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView logoImageView;

    private ItemMarketMapPointBinding(@NonNull FrameLayout rootView, @NonNull ImageView logoImageView) {
        this.rootView = rootView;
        this.logoImageView = logoImageView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketMapPointBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.logoImageView;
            // findChildViewById searches under the given view for this ID and yields null when
            // nothing matches, which sends control out of the block to the exception.
            ImageView logoImageView = ViewBindings.findChildViewById(view, id);
            if (logoImageView == null) {
                break missingId;
            }

            // A view that is not a FrameLayout makes this cast throw ClassCastException.
            return new ItemMarketMapPointBinding((FrameLayout) view, logoImageView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemMarketMapPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketMapPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and is added to the parent only by addView when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_market_map_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

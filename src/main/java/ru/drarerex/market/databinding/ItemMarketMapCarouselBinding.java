/*
 * Binds the item_market_map_carousel layout, a LinearLayout root holding a logo image and a name
 * text, and keeps them as public final fields. inflate creates the view tree from the layout
 * resource and hands it to bind, which resolves each child once by ID so callers need no further
 * findViewById calls.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketMapCarouselBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final TextView nameTextView;

    private ItemMarketMapCarouselBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView logoImageView,
            @NonNull TextView nameTextView) {
        this.rootView = rootView;
        this.logoImageView = logoImageView;
        this.nameTextView = nameTextView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketMapCarouselBinding bind(@NonNull View view) {

        int id;
        // Leaving this labelled block early means a lookup failed, and id still holds the ID being
        // looked up at that moment; for example, if logoImageView is found but nameTextView is
        // not, id equals R.id.nameTextView and the exception below names that view.
        missingId:
        {
            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(view, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(view, id);
            if (nameTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given view is not a LinearLayout; both
            // children are non-null by this point.
            return new ItemMarketMapCarouselBinding((LinearLayout) view, logoImageView, nameTextView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemMarketMapCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketMapCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_market_map_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

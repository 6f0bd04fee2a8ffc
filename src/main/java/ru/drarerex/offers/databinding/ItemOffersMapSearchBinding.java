/*
 * Binds the item_offers_map_search layout: a RelativeLayout root with an icon ImageView, an
 * imageGo ImageView and a name TextView. The inflate overloads produce the root view and hand it
 * to bind. bind resolves the three children in a fixed order and throws on the first one missing.
 * The resulting object holds final references, so it reflects whatever views existed when it was
 * bound.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class ItemOffersMapSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final ImageView imageGo;

    @NonNull
    public final TextView nameTextView;

    private ItemOffersMapSearchBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView iconImageView,
            @NonNull ImageView imageGo,
            @NonNull TextView nameTextView
    ) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.imageGo = imageGo;
        this.nameTextView = nameTextView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOffersMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOffersMapSearchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so that the inflated view, not parent, comes back and can be
        // passed to bind.
        View root = inflater.inflate(
                R.layout.item_offers_map_search,
                parent,
                false
        );
        // Attaching after inflation lets a null parent work for the one-argument overload, which
        // always passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOffersMapSearchBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is icon, imageGo, name. If both imageGo and nameTextView are missing, only
        // imageGo is reported.
        missingId:
        {
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, R.id.iconImageView);
            if (iconImageView == null) {
                id = R.id.iconImageView;
                break missingId;
            }

            // The result type is inferred from the assignment, so a view under this id that is not
            // an ImageView raises ClassCastException here rather than returning null.
            ImageView imageGo = ViewBindings.findChildViewById(rootView, R.id.imageGo);
            if (imageGo == null) {
                id = R.id.imageGo;
                break missingId;
            }

            TextView nameTextView = ViewBindings.findChildViewById(rootView, R.id.nameTextView);
            if (nameTextView == null) {
                id = R.id.nameTextView;
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws.
            return new ItemOffersMapSearchBinding((RelativeLayout) rootView, iconImageView, imageGo, nameTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

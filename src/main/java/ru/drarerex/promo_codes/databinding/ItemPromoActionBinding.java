/*
 * Gives typed access to the views of the item_promo_action layout, whose root is a FrameLayout.
 * inflate builds the tree from that layout and passes it to bind. bind resolves four required ids
 * before building an instance, so a returned binding always has every field set.
 */
package ru.drarerex.promo_codes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.promo_codes.R;

public final class ItemPromoActionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView actionLabelTextView;

    @NonNull
    public final ImageView delimiter;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final ConstraintLayout shareLayout;

    /**
     * Private, so the only way to get an instance is through bind once all four views are found.
     */
    private ItemPromoActionBinding(@NonNull FrameLayout rootView,
            @NonNull TextView actionLabelTextView, @NonNull ImageView delimiter,
            @NonNull ImageView iconImageView, @NonNull ConstraintLayout shareLayout) {
        this.rootView = rootView;
        this.actionLabelTextView = actionLabelTextView;
        this.delimiter = delimiter;
        this.iconImageView = iconImageView;
        this.shareLayout = shareLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPromoActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPromoActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as this layout's own root. When a
        // parent is given, it still supplies the layout params, and the addView call below does
        // the attaching.
        View root = inflater.inflate(R.layout.item_promo_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPromoActionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Ids are checked in the order actionLabelTextView, delimiter, iconImageView, shareLayout.
        // The first missing one ends the block, and the ids after it are never looked up.
        missingId: {
            id = R.id.actionLabelTextView;
            TextView actionLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (actionLabelTextView == null) {
                break missingId;
            }

            id = R.id.delimiter;
            ImageView delimiter = ViewBindings.findChildViewById(rootView, id);
            if (delimiter == null) {
                break missingId;
            }

            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.shareLayout;
            ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            // Runs only when all four lookups succeed, and the cast requires rootView to be a
            // FrameLayout.
            return new ItemPromoActionBinding((FrameLayout) rootView, actionLabelTextView,
                    delimiter, iconImageView, shareLayout);
        }
        // getResourceName turns the id left by the break into a readable name. For example, a
        // missing delimiter gives a message ending in id/delimiter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

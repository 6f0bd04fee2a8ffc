/*
 * Gives typed access to the item_sim_advantage layout: its ConstraintLayout root, an image view
 * and a text view. inflate builds the layout and passes it to bind. bind checks the two children
 * in order and throws a NullPointerException naming the first missing id.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.sim.R;

public final class ItemSimAdvantageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind casts the one root view into both fields.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView itemAdvantageImageView;

    @NonNull
    public final TextView itemAdvantageTextView;

    private ItemSimAdvantageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView itemAdvantageImageView,
            @NonNull TextView itemAdvantageTextView
    ) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.itemAdvantageImageView = itemAdvantageImageView;
        this.itemAdvantageTextView = itemAdvantageTextView;
    }

    @NonNull
    public static ItemSimAdvantageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimAdvantageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout parameters here. Attaching happens on the
        // next lines, so parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_sim_advantage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimAdvantageBinding bind(@NonNull View rootView) {
        int id;
        // Cast before the lookups, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any child is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        missingId: {
            id = R.id.itemAdvantageImageView;
            ImageView itemAdvantageImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemAdvantageImageView == null) {
                break missingId;
            }

            id = R.id.itemAdvantageTextView;
            TextView itemAdvantageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemAdvantageTextView == null) {
                break missingId;
            }

            return new ItemSimAdvantageBinding(
                    (ConstraintLayout) rootView,
                    constraintLayout,
                    itemAdvantageImageView,
                    itemAdvantageTextView
            );
        }
        // id still holds the last id tried. If the image view exists but the text view is missing,
        // the message names itemAdvantageTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}

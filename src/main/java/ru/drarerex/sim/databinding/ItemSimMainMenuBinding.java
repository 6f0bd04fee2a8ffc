/*
 * Gives typed access to the item_sim_main_menu layout: an image view, a text view and a tooltip
 * arrow image view under a ConstraintLayout root. inflate builds the layout and passes it to bind.
 * bind checks the three children in a fixed order and throws a NullPointerException naming the
 * first missing id.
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

public final class ItemSimMainMenuBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * Typed as ConstraintLayout and bound to the root view itself, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout linearLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView tooltipArrowImageView;

    private ItemSimMainMenuBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull ConstraintLayout linearLayout,
            @NonNull TextView textView,
            @NonNull ImageView tooltipArrowImageView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.tooltipArrowImageView = tooltipArrowImageView;
    }

    @NonNull
    public static ItemSimMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout parameters. The
        // root is then added by hand, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_sim_main_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimMainMenuBinding bind(@NonNull View rootView) {
        int id;

        missingId: {
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // This is a cast, not a lookup, because findChildViewById does not match the root
            // itself. A root that is not a ConstraintLayout throws ClassCastException here, after
            // imageView was found.
            ConstraintLayout linearLayout = (ConstraintLayout) rootView;

            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tooltipArrowImageView;
            ImageView tooltipArrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tooltipArrowImageView == null) {
                break missingId;
            }

            return new ItemSimMainMenuBinding(
                    (ConstraintLayout) rootView,
                    imageView,
                    linearLayout,
                    textView,
                    tooltipArrowImageView
            );
        }
        // For example, with imageView and textView present but tooltipArrowImageView absent, id is
        // R.id.tooltipArrowImageView at the break and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}

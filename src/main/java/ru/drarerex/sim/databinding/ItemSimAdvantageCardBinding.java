/*
 * Gives typed access to the item_sim_advantage_card layout, whose CardView root holds a
 * ConstraintLayout, an image view, and title and subtitle text views. inflate builds the view tree
 * and passes it to bind. bind checks the four children in a fixed order and throws a
 * NullPointerException naming the first missing one, so every field of a returned binding is
 * non-null.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.sim.R;

public final class ItemSimAdvantageCardBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    /**
     * Refers to the same CardView as rootView, because bind fills both from the one root view.
     */
    @NonNull
    public final CardView cardView;

    /**
     * Unlike cardView, this is a child of the root found by id, not the root itself.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    private ItemSimAdvantageCardBinding(
            @NonNull CardView rootView,
            @NonNull CardView cardView,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView,
            @NonNull TextView subtitleTextView,
            @NonNull TextView titleTextView
    ) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static ItemSimAdvantageCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimAdvantageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters during inflation. The root is attached by hand
        // afterwards, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_sim_advantage_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimAdvantageCardBinding bind(@NonNull View rootView) {
        int id;
        // A root of any other type fails here with ClassCastException, before any id lookup runs.
        CardView cardView = (CardView) rootView;

        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new ItemSimAdvantageCardBinding(
                    (CardView) rootView,
                    cardView,
                    constraintLayout,
                    imageView,
                    subtitleTextView,
                    titleTextView
            );
        }
        // Reached only through a break, with id set to the lookup that failed. If constraintLayout
        // is missing, the three later views are never looked up and the message names
        // constraintLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

}

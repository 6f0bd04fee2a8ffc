/*
 * Binds item_le_click_restaurant, a ConstraintLayout root with an ImageView, a RelativeLayout
 * container and six TextViews. The inflate overloads inflate the layout and pass it to bind, which
 * resolves the children in a fixed order and only then calls the private constructor, so all
 * fields are non-null in any instance. The constraintLayout field is not a separate child: bind
 * sets it to the root view, so it and getRoot() return the same object.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.le_click.R;

public final class ItemLeClickRestaurantBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bonusesTextView;

    /**
     * Same object as rootView, so any change made through it changes the root returned by
     * getRoot(). It needs no lookup and cannot trigger the missing-view error.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout layoutContainer;

    @NonNull
    public final TextView metroTextView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView priceTextView;

    @NonNull
    public final TextView ratingTextView;

    @NonNull
    public final TextView timeTextView;

    private ItemLeClickRestaurantBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bonusesTextView, @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView, @NonNull RelativeLayout layoutContainer,
            @NonNull TextView metroTextView, @NonNull TextView nameTextView,
            @NonNull TextView priceTextView, @NonNull TextView ratingTextView,
            @NonNull TextView timeTextView) {
        this.rootView = rootView;
        this.bonusesTextView = bonusesTextView;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.layoutContainer = layoutContainer;
        this.metroTextView = metroTextView;
        this.nameTextView = nameTextView;
        this.priceTextView = priceTextView;
        this.ratingTextView = ratingTextView;
        this.timeTextView = timeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeClickRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeClickRestaurantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching applies the parent's layout params to the
        // root. addView then attaches it only when asked, and a null parent with attachToParent
        // true fails there.
        View root = inflater.inflate(R.layout.item_le_click_restaurant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeClickRestaurantBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so the break always leaves it on the first absent
        // view. For instance, if imageView and layoutContainer are found but metroTextView is not,
        // the message names metroTextView and the last three TextViews are never searched. Casts
        // follow each lookup, so a view of another class under one of these ids throws
        // ClassCastException instead.
        missingId: {
            id = R.id.bonusesTextView;
            TextView bonusesTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bonusesTextView == null) {
                break missingId;
            }

            // The root layout doubles as the constraintLayout view
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.layoutContainer;
            RelativeLayout layoutContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.metroTextView;
            TextView metroTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (metroTextView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.priceTextView;
            TextView priceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) {
                break missingId;
            }

            id = R.id.ratingTextView;
            TextView ratingTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ratingTextView == null) {
                break missingId;
            }

            id = R.id.timeTextView;
            TextView timeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeTextView == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout here, and was already cast above for
            // constraintLayout, so both constructor arguments refer to the same view.
            return new ItemLeClickRestaurantBinding((ConstraintLayout) rootView, bonusesTextView,
                    constraintLayout, imageView, layoutContainer, metroTextView, nameTextView,
                    priceTextView, ratingTextView, timeTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

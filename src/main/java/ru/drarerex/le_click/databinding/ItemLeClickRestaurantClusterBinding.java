/*
 * Binds item_le_click_restaurant_cluster, whose root is a LinearLayout holding an ImageView and a
 * TextView. Both inflate overloads end in bind, which looks up the two children and calls the
 * private constructor only when both are found, so neither field is ever null in a built binding.
 */
package ru.drarerex.le_click.databinding;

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

import ru.drarerex.le_click.R;

public final class ItemLeClickRestaurantClusterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final TextView nameTextView;

    private ItemLeClickRestaurantClusterBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView logoImageView, @NonNull TextView nameTextView) {
        this.rootView = rootView;
        this.logoImageView = logoImageView;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeClickRestaurantClusterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeClickRestaurantClusterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params, with attachToRoot false.
        // Attaching happens through addView when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_le_click_restaurant_cluster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeClickRestaurantClusterBinding bind(@NonNull View rootView) {
        int id;
        // logoImageView is searched first. If it is missing, the break fires with id still
        // R.id.logoImageView and nameTextView is not searched, so only one missing view is ever
        // reported, even when both are absent.
        missingId: {
            id = R.id.logoImageView;
            ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            return new ItemLeClickRestaurantClusterBinding((LinearLayout) rootView, logoImageView,
                    nameTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_market_coupon_metro layout, a ConstraintLayout root holding a ComposeView and an
 * icon image. inflate builds the layout and calls bind, which finds the ComposeView and then the
 * icon by id, and throws naming the first one it cannot find. The returned binding exposes both as
 * typed, non-null fields.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketCouponMetroBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Compose host view, found by id like any other child, so code can set its Compose content
     * through this field.
     */
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ImageView iconImageView;

    /**
     * Private; bind is the only path that creates an instance.
     */
    private ItemMarketCouponMetroBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView, @NonNull ImageView iconImageView) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.iconImageView = iconImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketCouponMetroBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketCouponMetroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind always receives the layout root.
        View root = inflater.inflate(R.layout.item_market_coupon_metro, parent, false);
        // Needs a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarketCouponMetroBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is stored first so a miss reports composeView's id.
            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // Checked only once composeView was found.
            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemMarketCouponMetroBinding((ConstraintLayout) rootView, composeView,
                    iconImageView);
        }
        // If the icon is missing, the message holds a name of the form package:id/iconImageView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the six views of the item_promo_code_archive layout, whose root is a
 * ConstraintLayout. Callers either inflate that layout through inflate, which then hands the new
 * tree to bind, or pass an existing tree straight to bind. bind checks every required id in a
 * fixed order and throws at the first absent one, so no partly filled binding is returned.
 */
package ru.drarerex.promo_codes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.promo_codes.R;

public final class ItemPromoCodeArchiveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final ImageButton shareButton;

    /**
     * This is a RelativeLayout, while the field of the same name in ItemPromoActionBinding is a
     * ConstraintLayout, because each binding takes its field types from its own layout.
     */
    @NonNull
    public final RelativeLayout shareLayout;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private, so the only way to get an instance is through bind, which has already confirmed all
     * six views are non-null.
     */
    private ItemPromoCodeArchiveBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dateTextView, @NonNull ImageView logoImageView,
            @NonNull ImageButton shareButton, @NonNull RelativeLayout shareLayout,
            @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.dateTextView = dateTextView;
        this.logoImageView = logoImageView;
        this.shareButton = shareButton;
        this.shareLayout = shareLayout;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPromoCodeArchiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the new row is detached and
        // has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPromoCodeArchiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here, so root is the layout's own ConstraintLayout
        // rather than parent. Attaching, when asked for, happens by hand just below.
        View root = inflater.inflate(R.layout.item_promo_code_archive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPromoCodeArchiveBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The six lookups run from dateTextView to titleTextView. Whichever misses first sets the
        // id that the error below reports.
        missingId: {
            id = R.id.dateTextView;
            TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.shareButton;
            // The share control is looked up twice over, as the button here and as its enclosing
            // shareLayout. Both must exist, or bind fails.
            ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.shareLayout;
            RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. If rootView is some other
            // type, this line throws ClassCastException after every lookup has passed.
            return new ItemPromoCodeArchiveBinding((ConstraintLayout) rootView, dateTextView,
                    logoImageView, shareButton, shareLayout, subtitleTextView, titleTextView);
        }
        // Only a break reaches this line. If, say, logoImageView is absent, id still holds
        // R.id.logoImageView, and the NullPointerException names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the partner coupons block layout: background, logo and more ImageViews, name and subtitle
 * TextViews, a RecyclerView and a clickable area view, all under a ConstraintLayout root. The
 * inflate overloads create the tree and pass it to bind. bind looks up the seven children in the
 * order the fields are declared and builds the instance only when every one is present. The first
 * missing child ends the lookups and produces a NullPointerException naming its ID.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketCouponsPartnerCouponsBlockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundImageView;

    /**
     * Typed as a plain View, so a view of any class with this ID satisfies bind; a caller that
     * needs a specific subclass must cast it.
     */
    @NonNull
    public final View clickableAreaView;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final ImageView moreImageView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleTextView;

    /**
     * Inflates the block with no parent and without attaching it.
     */
    @NonNull
    public static ItemMarketCouponsPartnerCouponsBlockBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is told not to attach, so it returns the block root for bind rather than the
     * parent; the manual addView needs a non-null parent.
     */
    @NonNull
    public static ItemMarketCouponsPartnerCouponsBlockBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_market_coupons_partner_coupons_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemMarketCouponsPartnerCouponsBlockBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backgroundImageView, @NonNull View clickableAreaView,
            @NonNull ImageView logoImageView, @NonNull ImageView moreImageView,
            @NonNull TextView nameTextView, @NonNull RecyclerView recyclerView,
            @NonNull TextView subtitleTextView) {
        this.rootView = rootView;
        this.backgroundImageView = backgroundImageView;
        this.clickableAreaView = clickableAreaView;
        this.logoImageView = logoImageView;
        this.moreImageView = moreImageView;
        this.nameTextView = nameTextView;
        this.recyclerView = recyclerView;
        this.subtitleTextView = subtitleTextView;
    }

    @NonNull
    public static ItemMarketCouponsPartnerCouponsBlockBinding bind(@NonNull View rootView) {
        // Holds the ID being searched. For example, if the first four views exist but nameTextView
        // does not, id stays at R.id.nameTextView, recyclerView and subtitleTextView are skipped,
        // and the message names nameTextView.
        int id;
        missingId: {
            id = R.id.backgroundImageView;
            ImageView backgroundImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundImageView == null) {
                break missingId;
            }

            id = R.id.clickableAreaView;
            // No cast is applied here, so unlike the other lookups this one cannot throw
            // ClassCastException.
            View clickableAreaView = ViewBindings.findChildViewById(rootView, id);
            if (clickableAreaView == null) {
                break missingId;
            }

            id = R.id.logoImageView;
            ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.moreImageView;
            ImageView moreImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (moreImageView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            // All seven children were found; only the ConstraintLayout cast of the root can still
            // fail here.
            return new ItemMarketCouponsPartnerCouponsBlockBinding((ConstraintLayout) rootView,
                    backgroundImageView, clickableAreaView, logoImageView, moreImageView, nameTextView,
                    recyclerView, subtitleTextView);
        }
        // Reached only by a break from the labeled block; getResourceName turns the numeric ID
        // into readable text for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

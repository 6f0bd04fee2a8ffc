/*
 * Binds the item_goods_history_purchase layout to typed references for its text views, logo image
 * and the core UI SimpleRatingBar. bind looks up six children by ID in order and throws on the
 * first missing one. contentLayout is not looked up; it is the root view itself, so it and getRoot
 * return the same object.
 */
package ru.drarerex.goods.databinding;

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

import ru.drarerex.core_ui.widgets.custom_views.SimpleRatingBar;
import ru.drarerex.goods.R;

public final class ItemGoodsHistoryPurchaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bonusTextView;

    /**
     * Same object as rootView. bind assigns the cast root here rather than searching the children,
     * so changing properties on contentLayout changes the root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView rateTextView;

    /**
     * Cast to SimpleRatingBar from the core UI widgets package, so the layout must declare that
     * class under the ratingBar ID.
     */
    @NonNull
    public final SimpleRatingBar ratingBar;

    @NonNull
    public final TextView scanInfoTextView;

    private ItemGoodsHistoryPurchaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bonusTextView, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView logoImageView, @NonNull TextView nameTextView,
            @NonNull TextView rateTextView, @NonNull SimpleRatingBar ratingBar,
            @NonNull TextView scanInfoTextView) {
        this.rootView = rootView;
        this.bonusTextView = bonusTextView;
        this.contentLayout = contentLayout;
        this.logoImageView = logoImageView;
        this.nameTextView = nameTextView;
        this.rateTextView = rateTextView;
        this.ratingBar = ratingBar;
        this.scanInfoTextView = scanInfoTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsHistoryPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsHistoryPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout parameters come from the parent if one is given. Attachment happens only through
        // addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_goods_history_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsHistoryPurchaseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bonusTextView;
            TextView bonusTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bonusTextView != null) {
                // No lookup is made here: the root is cast and used as contentLayout. id keeps its
                // previous value because this step cannot produce a null, though a
                // non-ConstraintLayout root throws ClassCastException.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                id = R.id.logoImageView;
                ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (logoImageView != null) {
                    id = R.id.nameTextView;
                    TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (nameTextView != null) {
                        id = R.id.rateTextView;
                        TextView rateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (rateTextView != null) {
                            id = R.id.ratingBar;
                            SimpleRatingBar ratingBar = (SimpleRatingBar) ViewBindings.findChildViewById(rootView, id);
                            if (ratingBar != null) {
                                id = R.id.scanInfoTextView;
                                TextView scanInfoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (scanInfoTextView != null) {
                                    // The root is cast a second time for the rootView argument,
                                    // giving the same ConstraintLayout already held as
                                    // contentLayout.
                                    return new ItemGoodsHistoryPurchaseBinding((ConstraintLayout) rootView, bonusTextView, contentLayout, logoImageView, nameTextView, rateTextView, ratingBar, scanInfoTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if bonusTextView and logoImageView exist but nameTextView does not, id is
        // R.id.nameTextView and the message names only that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

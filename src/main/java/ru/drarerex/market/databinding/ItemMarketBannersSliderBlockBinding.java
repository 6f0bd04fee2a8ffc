/*
 * Binds a slider block layout whose root is a ConstraintLayout, giving typed access to a decor
 * image, a FlatIndicator and a RecyclerView. inflate builds the tree and passes its root to bind.
 * bind looks up the three children in order and either returns a complete binding or throws an
 * exception naming the first absent id.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;
import ru.drarerex.market.ui.custom_view.FlatIndicator;

public final class ItemMarketBannersSliderBlockBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView decorImageView;

    public final FlatIndicator flatIndicator;

    public final RecyclerView recyclerView;

    private ItemMarketBannersSliderBlockBinding(ConstraintLayout rootView, ImageView decorImageView,
            FlatIndicator flatIndicator, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.decorImageView = decorImageView;
        this.flatIndicator = flatIndicator;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemMarketBannersSliderBlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMarketBannersSliderBlockBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the view is added to the parent only when
        // attachToParent is true, and in that case the parent must not be null.
        View root = inflater.inflate(R.layout.item_market_banners_slider_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMarketBannersSliderBlockBinding bind(View rootView) {
        // On a missing child, id holds the id of that child when the block is left.
        int id;
        missingId: {
            id = R.id.decorImageView;
            ImageView decorImageView = ViewBindings.findChildViewById(rootView, id);
            if (decorImageView == null) {
                break missingId;
            }

            id = R.id.flatIndicator;
            // findChildViewById takes its result type from this assignment. A view with this id
            // that is not a FlatIndicator therefore fails here with ClassCastException rather than
            // with the missing-id message.
            FlatIndicator flatIndicator = ViewBindings.findChildViewById(rootView, id);
            if (flatIndicator == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast last, so a root that is not a ConstraintLayout is reported only
            // after all three children were found.
            return new ItemMarketBannersSliderBlockBinding((ConstraintLayout) rootView, decorImageView,
                    flatIndicator, recyclerView);
        }
        // For example, with decorImageView present and flatIndicator absent, the block breaks at
        // the second check and the message names flatIndicator.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

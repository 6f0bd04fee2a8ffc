/*
 * Binds the seven child views of the item_market_large_product layout: five TextViews for title,
 * cost, old cost and two badges, and two ImageViews. The layout is rooted in a CardView. Inflating
 * goes through inflate, which always calls bind, and bind can also wrap a view that was inflated
 * elsewhere. Bind fetches the children in declaration order and stops at the first absent one,
 * which it reports in a NullPointerException. A successful bind stores each view in a public final
 * field, and after construction the binding changes nothing.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketLargeProductBinding implements ViewBinding {
    /**
     * This holds the CardView that bind received, and getRoot returns it as is.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView costTextView;

    @NonNull
    public final TextView customBadgeTextView;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final ImageView mainImageView;

    @NonNull
    public final TextView oldCostTextView;

    @NonNull
    public final TextView saleBadgeTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * The constructor only copies references. Every null check has already been done in bind,
     * which is the sole caller.
     */
    private ItemMarketLargeProductBinding(@NonNull CardView rootView, @NonNull TextView costTextView,
            @NonNull TextView customBadgeTextView, @NonNull ImageView logoImageView,
            @NonNull ImageView mainImageView, @NonNull TextView oldCostTextView,
            @NonNull TextView saleBadgeTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.costTextView = costTextView;
        this.customBadgeTextView = customBadgeTextView;
        this.logoImageView = logoImageView;
        this.mainImageView = mainImageView;
        this.oldCostTextView = oldCostTextView;
        this.saleBadgeTextView = saleBadgeTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketLargeProductBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload returns a root that has no parent and no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketLargeProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToParent false so its layout params are generated
        // without the inflater attaching the view. When attachToParent is true, parent has to be
        // non-null for addView to work.
        View root = inflater.inflate(R.layout.item_market_large_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarketLargeProductBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // The label lets any failed lookup jump straight past the constructor call. Because id is
        // assigned before each search, it always names the child that failed, not one that was
        // found earlier.
        missingId: {
            id = R.id.costTextView;
            TextView costTextView = ViewBindings.findChildViewById(rootView, id);
            if (costTextView == null) {
                break missingId;
            }

            id = R.id.customBadgeTextView;
            TextView customBadgeTextView = ViewBindings.findChildViewById(rootView, id);
            if (customBadgeTextView == null) {
                break missingId;
            }

            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.mainImageView;
            ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
            if (mainImageView == null) {
                break missingId;
            }

            id = R.id.oldCostTextView;
            TextView oldCostTextView = ViewBindings.findChildViewById(rootView, id);
            if (oldCostTextView == null) {
                break missingId;
            }

            id = R.id.saleBadgeTextView;
            TextView saleBadgeTextView = ViewBindings.findChildViewById(rootView, id);
            if (saleBadgeTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root is cast to CardView here, so a root of another type passes every lookup and
            // then fails here with ClassCastException.
            return new ItemMarketLargeProductBinding((CardView) rootView, costTextView, customBadgeTextView, logoImageView, mainImageView, oldCostTextView, saleBadgeTextView, titleTextView);
        }
        // getResourceName returns the package:type/entry form, so a missing title gives a message
        // ending in id/titleTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

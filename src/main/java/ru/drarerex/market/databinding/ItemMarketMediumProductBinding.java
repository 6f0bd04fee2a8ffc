/*
 * Binds the seven child views of the item_market_medium_product layout, under a CardView root:
 * title, cost, old cost, two badge TextViews, and logo and main ImageViews. Its field set and
 * lookup order match the large product binding, but it inflates a different layout resource.
 * Inflate produces the tree and delegates to bind, which resolves the children one by one. Either
 * every child is found and a binding is returned, or a NullPointerException names the first id
 * that is absent. The binding keeps no state other than these final references and the root.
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

public final class ItemMarketMediumProductBinding implements ViewBinding {
    /**
     * This is the root passed to bind, stored under its CardView type for getRoot.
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
     * The only caller is bind, so each argument has already been checked for null.
     */
    private ItemMarketMediumProductBinding(@NonNull CardView rootView,
            @NonNull TextView costTextView, @NonNull TextView customBadgeTextView,
            @NonNull ImageView logoImageView, @NonNull ImageView mainImageView,
            @NonNull TextView oldCostTextView, @NonNull TextView saleBadgeTextView,
            @NonNull TextView titleTextView) {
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
    public static ItemMarketMediumProductBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned detached, and the layout params declared for it in the XML are
        // dropped because no parent is given.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketMediumProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView gives the same attach result while keeping
        // parent's layout params. A null parent together with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.item_market_medium_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarketMediumProductBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // The lookups run in field order, costTextView through titleTextView. When
        // customBadgeTextView is absent, for example, the block exits with id set to it, and the
        // later five lookups never happen.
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

            // A non-CardView root throws ClassCastException at this cast, after all seven children
            // have been found.
            return new ItemMarketMediumProductBinding((CardView) rootView, costTextView, customBadgeTextView, logoImageView, mainImageView, oldCostTextView, saleBadgeTextView, titleTextView);
        }
        // The resource name is the full package:id/entry string, so the message points to the
        // exact view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

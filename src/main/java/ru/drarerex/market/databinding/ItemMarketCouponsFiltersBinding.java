/*
 * Wraps the coupon filters layout, a horizontally scrolling row whose root is a
 * HorizontalScrollView. The row holds two groups, one for categories and one for payment methods,
 * and each group has a ConstraintLayout, a TextView and a clear ImageButton. The inflate overloads
 * produce the root and pass it to bind, which looks up the six children by ID and throws on the
 * first one missing. The root is exposed twice, through getRoot and through the scrollView field,
 * and both refer to the same object.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketCouponsFiltersBinding implements ViewBinding {
    /**
     * bind passes the same object to scrollView, so the two fields never differ.
     */
    @NonNull
    private final HorizontalScrollView rootView;

    @NonNull
    public final ImageButton categoriesClearButton;

    @NonNull
    public final ConstraintLayout categoriesLayout;

    @NonNull
    public final TextView categoriesTextView;

    @NonNull
    public final ImageButton paymentMethodsClearButton;

    @NonNull
    public final ConstraintLayout paymentMethodsLayout;

    @NonNull
    public final TextView paymentMethodsTextView;

    /**
     * Holds the root itself rather than a child; bind takes it from rootView without an ID lookup,
     * so this view can never cause the missing-view exception.
     */
    @NonNull
    public final HorizontalScrollView scrollView;

    /**
     * Inflates the filters row with no parent and without attaching it.
     */
    @NonNull
    public static ItemMarketCouponsFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    /**
     * The inflater is told not to attach, so bind gets the HorizontalScrollView root and not the
     * parent; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ItemMarketCouponsFiltersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_market_coupons_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemMarketCouponsFiltersBinding(@NonNull HorizontalScrollView rootView,
            @NonNull ImageButton categoriesClearButton, @NonNull ConstraintLayout categoriesLayout,
            @NonNull TextView categoriesTextView,
            @NonNull ImageButton paymentMethodsClearButton,
            @NonNull ConstraintLayout paymentMethodsLayout,
            @NonNull TextView paymentMethodsTextView,
            @NonNull HorizontalScrollView scrollView) {
        this.rootView = rootView;
        this.categoriesClearButton = categoriesClearButton;
        this.categoriesLayout = categoriesLayout;
        this.categoriesTextView = categoriesTextView;
        this.paymentMethodsClearButton = paymentMethodsClearButton;
        this.paymentMethodsLayout = paymentMethodsLayout;
        this.paymentMethodsTextView = paymentMethodsTextView;
        this.scrollView = scrollView;
    }

    @NonNull
    public static ItemMarketCouponsFiltersBinding bind(@NonNull View rootView) {
        // Tracks the ID being searched. The categories trio (clear button, layout, text) is looked
        // up before the payment methods trio, so a layout lacking both paymentMethodsLayout and
        // categoriesTextView reports categoriesTextView.
        int id;
        missingId: {
            id = R.id.categoriesClearButton;
            ImageButton categoriesClearButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (categoriesClearButton == null) {
                break missingId;
            }

            id = R.id.categoriesLayout;
            ConstraintLayout categoriesLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (categoriesLayout == null) {
                break missingId;
            }

            id = R.id.categoriesTextView;
            TextView categoriesTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (categoriesTextView == null) {
                break missingId;
            }

            id = R.id.paymentMethodsClearButton;
            ImageButton paymentMethodsClearButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodsClearButton == null) {
                break missingId;
            }

            id = R.id.paymentMethodsLayout;
            ConstraintLayout paymentMethodsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodsLayout == null) {
                break missingId;
            }

            id = R.id.paymentMethodsTextView;
            TextView paymentMethodsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodsTextView == null) {
                break missingId;
            }

            // No lookup is needed because the requested view is the root; this cast throws
            // ClassCastException if the root has another type.
            HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

            // The root argument and scrollView are the same cast of rootView, which gives the
            // single object two names.
            return new ItemMarketCouponsFiltersBinding((HorizontalScrollView) rootView,
                    categoriesClearButton, categoriesLayout, categoriesTextView,
                    paymentMethodsClearButton, paymentMethodsLayout, paymentMethodsTextView,
                    scrollView);
        }
        // Reached only when one of the six lookups broke out; id still holds that lookup's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

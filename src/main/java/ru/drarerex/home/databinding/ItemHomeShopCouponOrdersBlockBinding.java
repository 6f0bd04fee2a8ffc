/*
 * Binds the item_home_shop_coupon_orders_block layout, a ConstraintLayout root with an
 * ImageButton, a RecyclerView and a title TextView. The inflate overloads inflate the layout and
 * delegate to bind. bind checks all three children before building the holder. getRoot and
 * getRoot_2 return the same root, as View and as ConstraintLayout.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.home.R;

public final class ItemHomeShopCouponOrdersBlockBinding {
    private final ConstraintLayout rootView;
    public final ImageButton moreButton;
    public final RecyclerView recyclerView;
    public final TextView titleTextView;

    public static ItemHomeShopCouponOrdersBlockBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }
    
    /**
     * z true adds the inflated root to viewGroup, which must then be non-null; with z false the
     * caller attaches the view itself.
     */
    public static ItemHomeShopCouponOrdersBlockBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_home_shop_coupon_orders_block, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }

    private ItemHomeShopCouponOrdersBlockBinding(ConstraintLayout constraintLayout, ImageButton imageButton, RecyclerView recyclerView, TextView textView) {
        this.rootView = constraintLayout;
        this.moreButton = imageButton;
        this.recyclerView = recyclerView;
        this.titleTextView = textView;
    }

    /**
     * Children are checked in the order moreButton, recyclerView, titleTextView. id tracks the
     * current lookup, so the NullPointerException message names the first one missing; with
     * moreButton absent, the later two are never searched.
     */
    public static ItemHomeShopCouponOrdersBlockBinding bind(View view) {
        int id = R.id.moreButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.titleTextView;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The unchecked cast throws ClassCastException when the root is not a
                    // ConstraintLayout.
                    return new ItemHomeShopCouponOrdersBlockBinding((ConstraintLayout) view, imageButton, recyclerView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds the item_home_shop_coupons_custom_block layout, whose ConstraintLayout root holds an
 * ImageButton, a RecyclerView and a title TextView. Inflation goes through either inflate overload
 * into bind, and bind builds the holder only after all three children are found. getRoot and
 * getRoot_2 return the same root object under two static types.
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

public final class ItemHomeShopCouponsCustomBlockBinding {
    private final ConstraintLayout rootView;
    public final ImageButton moreButton;
    public final RecyclerView recyclerView;
    public final TextView titleTextView;

    public static ItemHomeShopCouponsCustomBlockBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }
    
    /**
     * With z true the view is added to viewGroup, which therefore cannot be null; the parent is
     * also passed to the inflater so the root gets matching layout params.
     */
    public static ItemHomeShopCouponsCustomBlockBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_home_shop_coupons_custom_block, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }

    private ItemHomeShopCouponsCustomBlockBinding(ConstraintLayout constraintLayout, ImageButton imageButton, RecyclerView recyclerView, TextView textView) {
        this.rootView = constraintLayout;
        this.moreButton = imageButton;
        this.recyclerView = recyclerView;
        this.titleTextView = textView;
    }

    /**
     * Lookups run in the order moreButton, recyclerView, titleTextView and stop at the first miss;
     * because id is updated before each lookup, the exception message names exactly that missing
     * id's resource.
     */
    public static ItemHomeShopCouponsCustomBlockBinding bind(View view) {
        int id = R.id.moreButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.titleTextView;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // Casts the root without checking, so a non-ConstraintLayout root throws
                    // ClassCastException.
                    return new ItemHomeShopCouponsCustomBlockBinding((ConstraintLayout) view, imageButton, recyclerView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

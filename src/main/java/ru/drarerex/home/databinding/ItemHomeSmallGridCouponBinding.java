/*
 * Binds the item_home_small_grid_coupon layout, a FrameLayout root with one ImageView and one
 * TextView. Both inflate overloads inflate the layout and hand it to bind, which requires both
 * children before it creates the holder. getRoot and getRoot_2 return that FrameLayout, as View
 * and as FrameLayout.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.home.R;

public final class ItemHomeSmallGridCouponBinding {
    private final FrameLayout rootView;
    public final ImageView imageView;
    public final TextView textView;

    public static ItemHomeSmallGridCouponBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }
    
    /**
     * z true appends the inflated root to viewGroup, so viewGroup must then be non-null.
     */
    public static ItemHomeSmallGridCouponBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_home_small_grid_coupon, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRoot_2() {
        return this.rootView;
    }

    private ItemHomeSmallGridCouponBinding(FrameLayout frameLayout, ImageView imageView, TextView textView) {
        this.rootView = frameLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * imageView is looked up first and textView second; id is reassigned between them, so a layout
     * lacking both reports only imageView.
     */
    public static ItemHomeSmallGridCouponBinding bind(View view) {
        int id = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The root must be a FrameLayout; the unchecked cast throws ClassCastException
                // otherwise.
                return new ItemHomeSmallGridCouponBinding((FrameLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

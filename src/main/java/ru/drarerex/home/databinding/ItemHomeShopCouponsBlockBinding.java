/*
 * Binds the item_home_shop_coupons_block layout: a ConstraintLayout root with an ImageButton, a
 * RecyclerView, a LinearLayout of tabs and a title TextView. Both inflate overloads end in bind,
 * which can also be called on a view inflated elsewhere. The holder is built only once all four
 * children are found, so its public fields are never null. getRoot and getRoot_2 hand back the
 * same root, typed as View and as ConstraintLayout.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.home.R;

public final class ItemHomeShopCouponsBlockBinding {
    private final ConstraintLayout rootView;
    public final ImageButton moreButton;
    public final RecyclerView recyclerView;
    public final LinearLayout tabsLayout;
    public final TextView titleTextView;

    /**
     * Leaves the root detached and without parent-derived layout params.
     */
    public static ItemHomeShopCouponsBlockBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }
    
    /**
     * z true means the root is added to viewGroup right after inflation, so viewGroup must be
     * non-null; otherwise the caller adds it later.
     */
    public static ItemHomeShopCouponsBlockBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_home_shop_coupons_block, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }

    private ItemHomeShopCouponsBlockBinding(ConstraintLayout constraintLayout, ImageButton imageButton, RecyclerView recyclerView, LinearLayout linearLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.moreButton = imageButton;
        this.recyclerView = recyclerView;
        this.tabsLayout = linearLayout;
        this.titleTextView = textView;
    }

    /**
     * Searches moreButton, recyclerView, tabsLayout and titleTextView in that order; id holds the
     * id being searched, so a layout lacking only tabsLayout throws with tabsLayout's resource
     * name and titleTextView is never looked up.
     */
    public static ItemHomeShopCouponsBlockBinding bind(View view) {
        int id = R.id.moreButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // The tab container is required like the others; a layout without it cannot be
                // bound at all.
                id = R.id.tabsLayout;
                LinearLayout tabsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (tabsLayout != null) {
                    id = R.id.titleTextView;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // The root cast is unchecked, so a root of any type other than
                        // ConstraintLayout raises ClassCastException here.
                        return new ItemHomeShopCouponsBlockBinding(
                                (ConstraintLayout)
                                        view,
                                imageButton,
                                recyclerView,
                                tabsLayout,
                                textView
                        );
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

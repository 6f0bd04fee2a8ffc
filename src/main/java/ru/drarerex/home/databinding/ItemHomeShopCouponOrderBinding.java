/*
 * Binds the views of the item_home_shop_coupon_order layout: a ConstraintLayout root holding three
 * TextViews and two ImageViews. Either inflate overload inflates the layout and passes the result
 * to bind, or a caller can run bind on a view that is already inflated. bind resolves every child
 * id before the constructor runs, so a returned binding never holds a null child field. getRoot
 * and getRoot_2 return the same root object, the first typed as View and the second as
 * ConstraintLayout.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.home.R;

public final class ItemHomeShopCouponOrderBinding {
    private final ConstraintLayout rootView;
    public final TextView actionTextView;
    public final TextView badgeTextView;
    public final ImageView dotImageView;
    public final ImageView pictureImageView;
    public final TextView titleTextView;

    /**
     * Passes no parent and false, so the root is neither attached anywhere nor given layout params
     * from a container.
     */
    public static ItemHomeShopCouponOrderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }
    
    /**
     * Inflates with attachToRoot false and adds the view afterwards only when z is true, so z true
     * needs a non-null viewGroup; a non-null viewGroup still lets the inflater build the root's
     * layout params.
     */
    public static ItemHomeShopCouponOrderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_home_shop_coupon_order, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }

    private ItemHomeShopCouponOrderBinding(ConstraintLayout constraintLayout, TextView actionTextView, TextView badgeTextView, ImageView dotImageView, ImageView pictureImageView, TextView titleTextView) {
        this.rootView = constraintLayout;
        this.actionTextView = actionTextView;
        this.badgeTextView = badgeTextView;
        this.dotImageView = dotImageView;
        this.pictureImageView = pictureImageView;
        this.titleTextView = titleTextView;
    }

    /**
     * Looks up the five children in a fixed order and stops at the first miss; id is reassigned
     * before each lookup, so if only titleTextView is absent the exception names titleTextView's
     * resource.
     */
    public static ItemHomeShopCouponOrderBinding bind(View view) {
        int id = R.id.actionTextView;
        TextView actionTextView = (TextView) ViewBindings.findChildViewById(view, id);
        if (actionTextView != null) {
            id = R.id.badgeTextView;
            TextView badgeTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (badgeTextView != null) {
                id = R.id.dotImageView;
                ImageView dotImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (dotImageView != null) {
                    id = R.id.pictureImageView;
                    ImageView pictureImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (pictureImageView != null) {
                        id = R.id.titleTextView;
                        TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleTextView != null) {
                            // The root is cast without a check, so a view that is not a
                            // ConstraintLayout fails here with ClassCastException, only after all
                            // five children were found.
                            return new ItemHomeShopCouponOrderBinding((ConstraintLayout) view, actionTextView, badgeTextView, dotImageView, pictureImageView, titleTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

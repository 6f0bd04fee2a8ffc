/*
 * Binds the item_home_shop_coupons_tab layout, whose root is itself a TextView with no children to
 * look up. Inflation flows through inflate into bind, and getRoot and getRoot_2 both return that
 * single TextView.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.drarerex.home.R;

public final class ItemHomeShopCouponsTabBinding {
    private final TextView rootView;

    public static ItemHomeShopCouponsTabBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }
    
    public static ItemHomeShopCouponsTabBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_home_shop_coupons_tab, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public TextView getRoot_2() {
        return this.rootView;
    }

    private ItemHomeShopCouponsTabBinding(TextView textView) {
        this.rootView = textView;
    }

    /**
     * Only null is rejected; no child ids are searched because the root holds everything the
     * binding exposes.
     */
    public static ItemHomeShopCouponsTabBinding bind(View view) {
        if (view != null) {
            return new ItemHomeShopCouponsTabBinding(
                    (TextView)
                            view
            );
        }
        // A null view throws NullPointerException with the message rootView; a non-null view that
        // is not a TextView fails earlier with ClassCastException.
        throw new NullPointerException("rootView");
    }
}

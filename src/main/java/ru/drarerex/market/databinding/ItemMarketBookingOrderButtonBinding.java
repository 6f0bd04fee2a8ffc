/*
 * Wraps a layout whose root is itself a Button, so there are no children to look up and the root
 * is the only view the binding holds.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.market.R;

public final class ItemMarketBookingOrderButtonBinding implements ViewBinding {

    private final Button rootView;

    private ItemMarketBookingOrderButtonBinding(Button rootView) {
        this.rootView = rootView;
    }

    @Override
    public Button getRoot() {
        return rootView;
    }

    public static ItemMarketBookingOrderButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMarketBookingOrderButtonBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the view is added by hand afterwards, so bind
        // receives the Button itself and not the parent.
        View root = inflater.inflate(R.layout.item_market_booking_order_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Null is the only input rejected with a message. Any non-null view that is not a Button fails
     * at the cast below with ClassCastException.
     */
    public static ItemMarketBookingOrderButtonBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemMarketBookingOrderButtonBinding((Button) rootView);
    }
}

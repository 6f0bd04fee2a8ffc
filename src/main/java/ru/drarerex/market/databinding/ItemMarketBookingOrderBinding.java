/*
 * Binds a booking order row whose root is a ConstraintLayout holding a subtitle TextView and a
 * title TextView. inflate builds the tree and hands its root to bind, which finds both text views
 * before it creates the binding.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketBookingOrderBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final TextView subtitleTextView;

    public final TextView titleTextView;

    private ItemMarketBookingOrderBinding(ConstraintLayout rootView, TextView subtitleTextView,
            TextView titleTextView) {
        this.rootView = rootView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemMarketBookingOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMarketBookingOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching during inflation is off and addView is called by hand, so the parent can
        // provide layout params while bind still gets the row's own root. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_market_booking_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMarketBookingOrderBinding bind(View rootView) {
        // On a missing child, id holds the id of that child when the block is left.
        int id;
        missingId: {
            // subtitleTextView is checked before titleTextView, so when both are absent the
            // exception names subtitleTextView.
            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast comes after both lookups; a root of another type throws ClassCastException
            // here.
            return new ItemMarketBookingOrderBinding((ConstraintLayout) rootView, subtitleTextView,
                    titleTextView);
        }
        // Only a break leads here, so id is the id of the first absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

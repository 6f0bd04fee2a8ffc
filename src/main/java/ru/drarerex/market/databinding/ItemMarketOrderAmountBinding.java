/*
 * Wraps the item_market_order_amount layout, whose root is itself a TextView, so getRoot is the
 * only view handle. bind checks for null and casts the view; both inflate overloads end in bind,
 * and the single-argument overload passes no parent and does not attach.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.drarerex.market.R;

public final class ItemMarketOrderAmountBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    private ItemMarketOrderAmountBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketOrderAmountBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the view passed in is not a TextView.
        return new ItemMarketOrderAmountBinding((TextView) view);
    }

    @NonNull
    public static ItemMarketOrderAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketOrderAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_market_order_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

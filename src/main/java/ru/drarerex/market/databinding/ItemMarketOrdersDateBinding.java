/*
 * Wraps the item_market_orders_date layout, a single TextView root with no children looked up.
 * inflate builds the view and bind wraps it after a null check; the single-argument inflate
 * neither uses a parent nor attaches.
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

public final class ItemMarketOrdersDateBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    private ItemMarketOrdersDateBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketOrdersDateBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // The view must be a TextView, or this cast throws ClassCastException.
        return new ItemMarketOrdersDateBinding((TextView) view);
    }

    @NonNull
    public static ItemMarketOrdersDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketOrdersDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent, but adding happens only in the addView call below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_market_orders_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

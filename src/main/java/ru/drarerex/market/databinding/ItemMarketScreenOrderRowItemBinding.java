/*
 * Wraps the item_market_screen_order_row_item layout, a LinearLayout root with no child views
 * resolved, so callers reach any children through getRoot. bind checks for null and casts the
 * view; both inflate overloads lead to it.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.drarerex.market.R;

public final class ItemMarketScreenOrderRowItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ItemMarketScreenOrderRowItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketScreenOrderRowItemBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view is not a LinearLayout.
        return new ItemMarketScreenOrderRowItemBinding((LinearLayout) view);
    }

    @NonNull
    public static ItemMarketScreenOrderRowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketScreenOrderRowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Only the addView call below attaches the view, so attachToParent true needs a non-null
        // parent; with false the caller adds the root itself.
        View root = inflater.inflate(R.layout.item_market_screen_order_row_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Wraps the item_market_order_button layout, whose root is a Button, so the binding holds no child
 * views. bind rejects null and casts the view; both inflate overloads inflate the layout and pass
 * the result to bind.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.drarerex.market.R;

public final class ItemMarketOrderButtonBinding implements ViewBinding {

    @NonNull
    private final Button rootView;

    private ItemMarketOrderButtonBinding(@NonNull Button rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketOrderButtonBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // Casting fails with ClassCastException if the view is not a Button.
        return new ItemMarketOrderButtonBinding((Button) view);
    }

    @NonNull
    public static ItemMarketOrderButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketOrderButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied through addView after inflating, so passing true with a null
        // parent fails there.
        View root = inflater.inflate(R.layout.item_market_order_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Wraps the item_market_screen_order_description_item layout, whose root is itself a TextView.
 * bind exposes that single view twice, as the root and as descriptionTextView, and both inflate
 * overloads end in bind.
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

public final class ItemMarketScreenOrderDescriptionItemBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    /**
     * This is the same object as rootView, so any change made through either field affects the one
     * view.
     */
    @NonNull
    public final TextView descriptionTextView;

    private ItemMarketScreenOrderDescriptionItemBinding(@NonNull TextView rootView,
            @NonNull TextView descriptionTextView) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketScreenOrderDescriptionItemBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView = (TextView) view;
        // The layout has no separate child to look up, so the cast root fills both constructor
        // slots; a view that is not a TextView makes the cast throw ClassCastException.
        return new ItemMarketScreenOrderDescriptionItemBinding(textView, textView);
    }

    @NonNull
    public static ItemMarketScreenOrderDescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketScreenOrderDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_market_screen_order_description_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

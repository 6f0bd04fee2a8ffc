/*
 * Wraps the item_market_payment_success_button layout, whose root is a Button and which has no
 * child views to resolve. Both inflate overloads end in bind, which checks the view for null and
 * casts it.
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

public final class ItemMarketPaymentSuccessButtonBinding implements ViewBinding {

    @NonNull
    private final Button rootView;

    private ItemMarketPaymentSuccessButtonBinding(@NonNull Button rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketPaymentSuccessButtonBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // A view that is not a Button makes this cast throw ClassCastException.
        return new ItemMarketPaymentSuccessButtonBinding((Button) view);
    }

    @NonNull
    public static ItemMarketPaymentSuccessButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketPaymentSuccessButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the view is added to the parent only when
        // attachToParent is true, through addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_market_payment_success_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

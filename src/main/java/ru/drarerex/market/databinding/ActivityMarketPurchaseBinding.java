/*
 * Wraps the activity_market_purchase layout, whose root is itself the only bound view:
 * containerLayout and the private root are the same FrameLayout. No child lookup takes place, so
 * bind can fail only on a null root or one that is not a FrameLayout.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.drarerex.market.R;

public final class ActivityMarketPurchaseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout containerLayout;

    private ActivityMarketPurchaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMarketPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMarketPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_market_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMarketPurchaseBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this check turns a null root into a
        // NullPointerException that names the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root doubles as the container, so a root of any other type throws ClassCastException
        // here.
        FrameLayout containerLayout = (FrameLayout) rootView;

        return new ActivityMarketPurchaseBinding((FrameLayout) rootView, containerLayout);
    }
}

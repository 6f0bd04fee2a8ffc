/*
 * Binds the activity_market_kupi_kupon_steps layout, whose root FrameLayout is used directly as
 * the container, so rootView and containerLayout are the same object. There are no child lookups;
 * bind only checks for null and casts.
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

public final class ActivityMarketKupiKuponStepsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerLayout;

    private ActivityMarketKupiKuponStepsBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout containerLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMarketKupiKuponStepsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMarketKupiKuponStepsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_market_kupi_kupon_steps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMarketKupiKuponStepsBinding bind(@NonNull View rootView) {
        // An explicit check is needed because the annotation alone does not stop a null argument
        // at run time; the message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout fails here with ClassCastException.
        FrameLayout containerLayout = (FrameLayout) rootView;

        return new ActivityMarketKupiKuponStepsBinding((FrameLayout) rootView, containerLayout);
    }
}

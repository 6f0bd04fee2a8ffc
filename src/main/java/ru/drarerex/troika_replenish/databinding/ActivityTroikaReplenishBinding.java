/*
 * Wraps the replenish activity layout, whose root view is itself the container FrameLayout.
 * getRoot and containerLayout therefore return the same object.
 */
package ru.drarerex.troika_replenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.drarerex.troika_replenish.R;

public final class ActivityTroikaReplenishBinding {
    private final FrameLayout rootView;
    public final FrameLayout containerLayout;

    private ActivityTroikaReplenishBinding(FrameLayout rootView, FrameLayout containerLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityTroikaReplenishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated unattached, with parent only supplying layout parameters, and is
     * then added by hand. attachToParent true with a null parent fails at addView.
     */
    public static ActivityTroikaReplenishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_troika_replenish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The explicit null check matters because no child lookup runs here to fail first. A root that
     * is not a FrameLayout fails with ClassCastException at the cast.
     */
    public static ActivityTroikaReplenishBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout containerLayout = (FrameLayout) rootView;
        return new ActivityTroikaReplenishBinding((FrameLayout) rootView, containerLayout);
    }
}

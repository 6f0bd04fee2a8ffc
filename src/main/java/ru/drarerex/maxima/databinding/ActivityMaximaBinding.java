/*
 * Binds the activity_maxima layout, whose root is itself a FrameLayout, and exposes that root both
 * through getRoot and as containerLayout. Both inflate forms end in bind, which throws on a null
 * root.
 */
package ru.drarerex.maxima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.drarerex.maxima.R;

public final class ActivityMaximaBinding {
    private final FrameLayout rootView;

    public final FrameLayout containerLayout;

    public static ActivityMaximaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static ActivityMaximaBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_maxima, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    private ActivityMaximaBinding(FrameLayout rootView,
            FrameLayout containerLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
    }

    public static ActivityMaximaBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        @SuppressWarnings("UnnecessaryLocalVariable")
        FrameLayout containerLayout = (FrameLayout) rootView;
        return new ActivityMaximaBinding((FrameLayout) rootView, containerLayout);
    }
}

/*
 * Wraps the help-ask screen layout, whose root FrameLayout also serves as containerLayout, so both
 * fields refer to the same view. bind performs no child lookup, only a null check and casts.
 */
package ru.drarerex.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.help.R;

public final class ActivityHelpAskBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerLayout;

    private ActivityHelpAskBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpAskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching to the parent is done manually below, so attachToParent true needs a non-null
        // parent. The inflater only uses the parent for layout params.
        View root = inflater.inflate(R.layout.activity_help_ask, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpAskBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Root and container are the same object; a root that is not a FrameLayout fails this
        // cast.
        FrameLayout containerLayout = (FrameLayout) rootView;

        return new ActivityHelpAskBinding((FrameLayout) rootView, containerLayout);
    }
}

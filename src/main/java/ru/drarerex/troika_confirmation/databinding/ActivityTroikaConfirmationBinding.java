/*
 * Gives typed access to the confirmation screen's content container and its StateView. bind looks
 * up the content FrameLayout first and then the StateView, and builds the binding only when both
 * are found. Otherwise it throws a NullPointerException naming the first missing ID. The inflate
 * overloads load the layout and hand its root to bind.
 */
package ru.drarerex.troika_confirmation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.troika_confirmation.R;

public final class ActivityTroikaConfirmationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final StateView stateView;

    /**
     * Reached only from bind, after both lookups succeed.
     */
    private ActivityTroikaConfirmationBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout contentLayout, @NonNull StateView stateView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTroikaConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTroikaConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done below, not by the inflater, and needs a non-null parent when
        // requested.
        View root = inflater.inflate(R.layout.activity_troika_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTroikaConfirmationBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps to the exception with id still set to the ID that failed.
        missingId: {
            id = R.id.contentLayout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.stateView;
            StateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            // The top view of the layout must be a FrameLayout for this cast.
            return new ActivityTroikaConfirmationBinding((FrameLayout) rootView, contentLayout, stateView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

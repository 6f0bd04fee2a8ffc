/*
 * Binds the fragment_tutorial_slide layout: the root FrameLayout plus a fullscreen image view and
 * a StateView, both looked up by ID among the root's descendants. A missing view ends bind with a
 * NullPointerException naming its resource ID.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

import ru.drarerex.core_ui.widgets.custom_views.StateView;

public final class FragmentTutorialSlideBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView fullscreenImageView;

    @NonNull
    public final StateView stateView;

    private FragmentTutorialSlideBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView fullscreenImageView, @NonNull StateView stateView) {
        this.rootView = rootView;
        this.fullscreenImageView = fullscreenImageView;
        this.stateView = stateView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTutorialSlideBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTutorialSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tutorial_slide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTutorialSlideBinding bind(@NonNull View rootView) {
        int id;
        // fullscreenImageView is checked first, so when both views are missing the message names
        // it; id tracks the current lookup for that report.
        missingId: {
            id = R.id.fullscreenImageView;
            ImageView fullscreenImageView = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenImageView == null) {
                break missingId;
            }

            id = R.id.stateView;
            StateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            // Casts the root to FrameLayout only after both lookups pass; another root type throws
            // ClassCastException.
            return new FragmentTutorialSlideBinding((FrameLayout) rootView,
                    fullscreenImageView, stateView);
        }
        // The root's resources turn the ID into its full resource name; an ID unknown to those
        // resources makes getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

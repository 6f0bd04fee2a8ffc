/*
 * Binds the item_onboarding_step layout: a ConstraintLayout root whose children are a plain View,
 * an image and two text views. bind first takes the root itself as containerLayout, then finds the
 * four children in order. It either builds the instance or throws NullPointerException naming the
 * first ID not found. Both inflate overloads end in bind.
 */
package ru.drarerex.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.onboarding.R;

public final class ItemOnboardingStepBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * Typed only as View, so using anything beyond View methods needs a cast by the caller.
     */
    @NonNull
    public final View crossedOutView;

    @NonNull
    public final ImageView statusImageView;

    @NonNull
    public final TextView statusTextView;

    @NonNull
    public final TextView titleTextView;

    private ItemOnboardingStepBinding(
            @NonNull
            ConstraintLayout rootView,
            @NonNull
            ConstraintLayout containerLayout,
            @NonNull
            View crossedOutView,
            @NonNull
            ImageView statusImageView,
            @NonNull
            TextView statusTextView,
            @NonNull
            TextView titleTextView
    ) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.crossedOutView = crossedOutView;
        this.statusImageView = statusImageView;
        this.statusTextView = statusTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnboardingStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so it returns the layout root for bind. The view is added to
     * parent only when attachToParent is true, and parent must then be non-null.
     */
    @NonNull
    public static ItemOnboardingStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_onboarding_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnboardingStepBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root of another type fails with
        // ClassCastException before any missing-view check. containerLayout and getRoot()
        // therefore return the same object.
        ConstraintLayout containerLayout = (ConstraintLayout) rootView;

        int id;
        missingId: {
            // Lookups follow this order, and the first absent ID ends the search. For example,
            // with both statusTextView and titleTextView missing, the message names
            // statusTextView.
            id = R.id.crossedOutView;
            View crossedOutView = ViewBindings.findChildViewById(rootView, id);
            if (crossedOutView == null) {
                break missingId;
            }

            id = R.id.statusImageView;
            ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
            if (statusImageView == null) {
                break missingId;
            }

            id = R.id.statusTextView;
            TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new ItemOnboardingStepBinding((ConstraintLayout) rootView, containerLayout, crossedOutView,
                    statusImageView, statusTextView, titleTextView);
        }
        // Looks up the failing ID's resource name for the exception text. No partly bound instance
        // is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_onboarding_partner_how_to layout: a ConstraintLayout root with two text views and
 * three image views, two of which are line_top and line_bottom. Inflating goes through bind. bind
 * finds the five children in order and either builds the instance or throws NullPointerException
 * naming the first ID it could not find.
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

/**
 * Holds only final references set once by bind through the private constructor. It keeps no other
 * state, so one instance matches exactly one inflated view tree.
 */
public final class ItemOnboardingPartnerHowToBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final ImageView lineBottom;

    @NonNull
    public final ImageView lineTop;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView numberTextView;

    private ItemOnboardingPartnerHowToBinding(
            @NonNull
            ConstraintLayout rootView,
            @NonNull
            ImageView iconImageView,
            @NonNull
            ImageView lineBottom,
            @NonNull
            ImageView lineTop,
            @NonNull
            TextView nameTextView,
            @NonNull
            TextView numberTextView
    ) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.lineBottom = lineBottom;
        this.lineTop = lineTop;
        this.nameTextView = nameTextView;
        this.numberTextView = numberTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnboardingPartnerHowToBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so it returns the layout's root for bind. The view is
     * then added to parent only if attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static ItemOnboardingPartnerHowToBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_onboarding_partner_how_to, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnboardingPartnerHowToBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            // The field lineBottom maps to the resource ID line_bottom, and lineTop to line_top.
            // Renaming the ID in the layout means this lookup must change with it.
            id = R.id.line_bottom;
            ImageView lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.line_top;
            ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
            if (lineTop == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            // Checked last, so it is reported only if the four earlier lookups all succeeded. For
            // example, a layout lacking both line_top and numberTextView reports line_top.
            id = R.id.numberTextView;
            TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberTextView == null) {
                break missingId;
            }

            // The cast requires the root element to be a ConstraintLayout. Failing that,
            // ClassCastException is thrown even though every child was found.
            return new ItemOnboardingPartnerHowToBinding((ConstraintLayout) rootView, iconImageView, lineBottom,
                    lineTop, nameTextView, numberTextView);
        }
        // The message carries the resource name of the first missing ID, and nothing partly bound
        // escapes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

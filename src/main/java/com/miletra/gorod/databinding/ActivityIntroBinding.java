/*
 * Binds the activity_intro layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which looks up seven required child views by ID in a fixed order and wraps them with
 * the root. The first view that is not found ends binding with a NullPointerException naming its
 * resource. All fields are final and set once in the private constructor, so a binding exists only
 * when every view was found.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.miletra.gorod.R;

import me.relex.circleindicator.CircleIndicator3;

public final class ActivityIntroBinding {
    /**
     * Root of the inflated tree, kept private and exposed through getRoot; bind casts it to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final TextView adTextView;

    @NonNull
    public final CircleIndicator3 circleIndicator;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final FrameLayout ordLayout;

    @NonNull
    public final TextView ordTextView;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adLayout,
            @NonNull TextView adTextView, @NonNull CircleIndicator3 circleIndicator,
            @NonNull ImageButton closeButton, @NonNull FrameLayout ordLayout,
            @NonNull TextView ordTextView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.adTextView = adTextView;
        this.circleIndicator = circleIndicator;
        this.closeButton = closeButton;
        this.ordLayout = ordLayout;
        this.ordTextView = ordTextView;
        this.viewPager = viewPager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and its layout params are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and attaches by hand afterwards, so root is
        // the layout's own root rather than parent; passing parent still lets its layout params be
        // generated. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntroBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before its lookup, so a break leaves id naming the first missing
        // view; e.g. with adLayout found but adTextView absent, the message names adTextView.
        // findChildViewById searches only descendants of rootView, so a root that is not a
        // ViewGroup fails at adLayout.
        missingId: {
            id = R.id.adLayout;
            FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.adTextView;
            TextView adTextView = ViewBindings.findChildViewById(rootView, id);
            if (adTextView == null) {
                break missingId;
            }

            id = R.id.circleIndicator;
            CircleIndicator3 circleIndicator = ViewBindings.findChildViewById(rootView, id);
            if (circleIndicator == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.ordLayout;
            FrameLayout ordLayout = ViewBindings.findChildViewById(rootView, id);
            if (ordLayout == null) {
                break missingId;
            }

            id = R.id.ordTextView;
            TextView ordTextView = ViewBindings.findChildViewById(rootView, id);
            if (ordTextView == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new ActivityIntroBinding((ConstraintLayout) rootView, adLayout, adTextView,
                    circleIndicator, closeButton, ordLayout, ordTextView, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

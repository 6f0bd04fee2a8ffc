/*
 * Binds the activity_intro screen layout and exposes eleven of its views as typed fields. These
 * are the ad and ord layouts and texts, two header layouts, a gradient image, a
 * StoriesProgressView, two close buttons and a ViewPager2. inflate creates the tree and passes the
 * root to bind, which resolves every ID in the order the fields are declared. Only then does bind
 * call the private constructor, so a returned binding never holds a null field. If a lookup fails,
 * bind stops at that view and throws a NullPointerException carrying its resource name, leaving
 * later IDs unchecked.
 */
package ru.drarerex.intro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StoriesProgressView;
import ru.drarerex.intro.R;

public final class ActivityIntroBinding implements ViewBinding {

    /**
     * Root of the layout, cast from the view given to bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final TextView adTextView;

    @NonNull
    public final ConstraintLayout ordHeaderLayout;

    @NonNull
    public final FrameLayout ordLayout;

    @NonNull
    public final TextView ordTextView;

    @NonNull
    public final ImageView progressGradientImageView;

    @NonNull
    public final ConstraintLayout progressHeaderLayout;

    /**
     * Typed as StoriesProgressView from core_ui, so the layout must declare that class under
     * R.id.progressView or the cast in bind fails.
     */
    @NonNull
    public final StoriesProgressView progressView;

    @NonNull
    public final ImageButton regularCloseButton;

    @NonNull
    public final ImageButton tutorialCloseButton;

    /**
     * Bound by R.id.viewPager, the last ID bind checks.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private ActivityIntroBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adLayout,
            @NonNull TextView adTextView,
            @NonNull ConstraintLayout ordHeaderLayout,
            @NonNull FrameLayout ordLayout,
            @NonNull TextView ordTextView,
            @NonNull ImageView progressGradientImageView,
            @NonNull ConstraintLayout progressHeaderLayout,
            @NonNull StoriesProgressView progressView,
            @NonNull ImageButton regularCloseButton,
            @NonNull ImageButton tutorialCloseButton,
            @NonNull ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.adTextView = adTextView;
        this.ordHeaderLayout = ordHeaderLayout;
        this.ordLayout = ordLayout;
        this.ordTextView = ordTextView;
        this.progressGradientImageView = progressGradientImageView;
        this.progressHeaderLayout = progressHeaderLayout;
        this.progressView = progressView;
        this.regularCloseButton = regularCloseButton;
        this.tutorialCloseButton = tutorialCloseButton;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntroBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent is applied by hand through addView, so a true value requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntroBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first writes its ID into id, so a break carries the failing ID to the
        // message code after the block.
        missingId:
        {
            id = R.id.adLayout;
            FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.adTextView;
            TextView adTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adTextView == null) {
                break missingId;
            }

            id = R.id.ordHeaderLayout;
            // Cast to ConstraintLayout; a view of another class under this ID throws
            // ClassCastException rather than the missing-view error.
            ConstraintLayout ordHeaderLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (ordHeaderLayout == null) {
                break missingId;
            }

            id = R.id.ordLayout;
            FrameLayout ordLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (ordLayout == null) {
                break missingId;
            }

            id = R.id.ordTextView;
            TextView ordTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ordTextView == null) {
                break missingId;
            }

            id = R.id.progressGradientImageView;
            ImageView progressGradientImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (progressGradientImageView == null) {
                break missingId;
            }

            id = R.id.progressHeaderLayout;
            ConstraintLayout progressHeaderLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressHeaderLayout == null) {
                break missingId;
            }

            id = R.id.progressView;
            // Runs only after the seven earlier views were found.
            StoriesProgressView progressView = (StoriesProgressView) ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.regularCloseButton;
            ImageButton regularCloseButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (regularCloseButton == null) {
                break missingId;
            }

            id = R.id.tutorialCloseButton;
            ImageButton tutorialCloseButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (tutorialCloseButton == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // Final check; reaching the constructor means all eleven children resolved.
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityIntroBinding(
                    (ConstraintLayout) rootView,
                    adLayout,
                    adTextView,
                    ordHeaderLayout,
                    ordLayout,
                    ordTextView,
                    progressGradientImageView,
                    progressHeaderLayout,
                    progressView,
                    regularCloseButton,
                    tutorialCloseButton,
                    viewPager
            );
        }
        // Example: if tutorialCloseButton is absent, id equals R.id.tutorialCloseButton here and
        // the message ends in its package:id/tutorialCloseButton name, while viewPager is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

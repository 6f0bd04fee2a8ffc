/*
 * Inflates or wraps the onboarding screen layout and gives typed access to its views, with a
 * CoordinatorLayout at the root. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each required child by resource ID in a fixed order, then either returns a
 * fully populated instance or throws. Every public field is final and set once in the private
 * constructor, so a caller holds either a complete set of views or nothing. After construction the
 * instance only holds view references and does no work of its own.
 */
package ru.drarerex.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.onboarding.R;

public final class FragmentOnboardingBinding implements ViewBinding {

    /**
     * Root of the bound tree, kept private and exposed through getRoot as the ViewBinding
     * interface requires.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The public view fields are final and non-null, because bind fills them only after each
     * lookup has succeeded, so code reading them needs no null check.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView headerImageView;

    @NonNull
    public final Space headerSpace;

    @NonNull
    public final TextView onboardingSubtitleTextView;

    @NonNull
    public final TextView onboardingTitleTextView;

    @NonNull
    public final ImageView prizeButtonImageView;

    @NonNull
    public final LinearLayout prizeButtonLayout;

    @NonNull
    public final TextView prizeButtonTextView;

    @NonNull
    public final TextView prizeSubtitleTextView;

    @NonNull
    public final TextView prizeTitleTextView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView stepsBackgroundView;

    @NonNull
    public final LinearLayout stepsLayout;

    @NonNull
    public final TextView stepsProgressTextView;

    @NonNull
    public final TextView stepsTitleTextView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tutorialChatButton;

    /**
     * Private, so instances come only from bind, which has already checked every view. The
     * argument order must match the call in bind: most parameters share types such as TextView and
     * ImageView, so a swap would still compile and silently bind the wrong view.
     */
    private FragmentOnboardingBinding(
            @NonNull
            CoordinatorLayout rootView,
            @NonNull
            AppBarLayout appBarLayout,
            @NonNull
            ImageView headerImageView,
            @NonNull
            Space headerSpace,
            @NonNull
            TextView onboardingSubtitleTextView,
            @NonNull
            TextView onboardingTitleTextView,
            @NonNull
            ImageView prizeButtonImageView,
            @NonNull
            LinearLayout prizeButtonLayout,
            @NonNull
            TextView prizeButtonTextView,
            @NonNull
            TextView prizeSubtitleTextView,
            @NonNull
            TextView prizeTitleTextView,
            @NonNull
            ScrollView scrollView,
            @NonNull
            ImageView stepsBackgroundView,
            @NonNull
            LinearLayout stepsLayout,
            @NonNull
            TextView stepsProgressTextView,
            @NonNull
            TextView stepsTitleTextView,
            @NonNull
            MaterialToolbar toolbar,
            @NonNull
            TextView tutorialChatButton
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.headerImageView = headerImageView;
        this.headerSpace = headerSpace;
        this.onboardingSubtitleTextView = onboardingSubtitleTextView;
        this.onboardingTitleTextView = onboardingTitleTextView;
        this.prizeButtonImageView = prizeButtonImageView;
        this.prizeButtonLayout = prizeButtonLayout;
        this.prizeButtonTextView = prizeButtonTextView;
        this.prizeSubtitleTextView = prizeSubtitleTextView;
        this.prizeTitleTextView = prizeTitleTextView;
        this.scrollView = scrollView;
        this.stepsBackgroundView = stepsBackgroundView;
        this.stepsLayout = stepsLayout;
        this.stepsProgressTextView = stepsProgressTextView;
        this.stepsTitleTextView = stepsTitleTextView;
        this.toolbar = toolbar;
        this.tutorialChatButton = tutorialChatButton;
    }

    /**
     * Returns the same object bind received, typed as the concrete CoordinatorLayout rather than
     * View.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater creates no layout params for the layout's root from
     * its XML attributes. Use the three-argument form when the view will sit in a container.
     */
    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent but never lets the inflater attach, so the inflater always returns
     * the layout's own root, which is what bind needs, rather than the parent. The view is added
     * to parent only when attachToParent is true, and parent must then be non-null because addView
     * is called on it.
     */
    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent, even unattached, lets the inflater turn the root's width, height and
        // margin attributes into layout params suited to that parent.
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only if all seventeen required views are found under rootView. rootView
     * must be a CoordinatorLayout, or the cast at the end throws ClassCastException once the
     * lookups are done.
     */
    @NonNull
    public static FragmentOnboardingBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. When a lookup fails, control leaves the block
        // with this still set to the failing ID, which the error message then names.
        int id;
        // Labeled block that gives every failure one exit: any break skips the constructor call
        // and falls through to the exception below.
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById returns null rather than throwing when no descendant has this ID.
            // Its result is assigned to the declared type without a check, so a view of another
            // class under the same ID fails with ClassCastException, not with the missing-view
            // error.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.headerImageView;
            ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
            if (headerImageView == null) {
                break missingId;
            }

            // The order of lookups decides which ID is reported when several are absent, because
            // only the first missing one in this sequence is named. For example, if both
            // headerSpace and toolbar are gone, the message names headerSpace.
            id = R.id.headerSpace;
            Space headerSpace = ViewBindings.findChildViewById(rootView, id);
            if (headerSpace == null) {
                break missingId;
            }

            id = R.id.onboardingSubtitleTextView;
            TextView onboardingSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (onboardingSubtitleTextView == null) {
                break missingId;
            }

            id = R.id.onboardingTitleTextView;
            TextView onboardingTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (onboardingTitleTextView == null) {
                break missingId;
            }

            id = R.id.prizeButtonImageView;
            ImageView prizeButtonImageView = ViewBindings.findChildViewById(rootView, id);
            if (prizeButtonImageView == null) {
                break missingId;
            }

            id = R.id.prizeButtonLayout;
            LinearLayout prizeButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (prizeButtonLayout == null) {
                break missingId;
            }

            id = R.id.prizeButtonTextView;
            TextView prizeButtonTextView = ViewBindings.findChildViewById(rootView, id);
            if (prizeButtonTextView == null) {
                break missingId;
            }

            id = R.id.prizeSubtitleTextView;
            TextView prizeSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (prizeSubtitleTextView == null) {
                break missingId;
            }

            id = R.id.prizeTitleTextView;
            TextView prizeTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (prizeTitleTextView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.stepsBackgroundView;
            ImageView stepsBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (stepsBackgroundView == null) {
                break missingId;
            }

            id = R.id.stepsLayout;
            LinearLayout stepsLayout = ViewBindings.findChildViewById(rootView, id);
            if (stepsLayout == null) {
                break missingId;
            }

            id = R.id.stepsProgressTextView;
            TextView stepsProgressTextView = ViewBindings.findChildViewById(rootView, id);
            if (stepsProgressTextView == null) {
                break missingId;
            }

            id = R.id.stepsTitleTextView;
            TextView stepsTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (stepsTitleTextView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tutorialChatButton;
            TextView tutorialChatButton = ViewBindings.findChildViewById(rootView, id);
            if (tutorialChatButton == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view. The cast assumes the layout's
            // root element is a CoordinatorLayout.
            return new FragmentOnboardingBinding((CoordinatorLayout) rootView, appBarLayout, headerImageView,
                    headerSpace, onboardingSubtitleTextView, onboardingTitleTextView, prizeButtonImageView,
                    prizeButtonLayout, prizeButtonTextView, prizeSubtitleTextView, prizeTitleTextView, scrollView,
                    stepsBackgroundView, stepsLayout, stepsProgressTextView, stepsTitleTextView, toolbar,
                    tutorialChatButton);
        }
        // getResourceName turns the numeric ID into its full name in package:type/entry form, so
        // the message is readable. It throws Resources.NotFoundException itself if these resources
        // do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException instead of returning null, so a caller never receives a
        // partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

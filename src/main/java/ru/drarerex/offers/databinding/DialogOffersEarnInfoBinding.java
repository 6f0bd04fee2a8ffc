/*
 * Gives typed access to the views of the dialog_offers_earn_info layout, whose root is a
 * NestedScrollView. The inflate overloads build the tree and pass the root to bind. bind looks up
 * thirteen children by id in a fixed order and also stores the root in a second field, then builds
 * an immutable holder through the private constructor. No binding is returned unless every lookup
 * succeeds, so every public field of a returned binding is non-null. The first missing id ends the
 * process with an exception that names it.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class DialogOffersEarnInfoBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; bind casts the given root to NestedScrollView twice,
     * once for this field and once for scrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FrameLayout actionLayout;

    @NonNull
    public final TextView actionTextView;

    @NonNull
    public final TextView conditionsTitleTextView;

    /**
     * conditionsViewPager and levelViewPager are two separate ViewPager children found under
     * different ids; bind does not relate one to the other.
     */
    @NonNull
    public final ViewPager conditionsViewPager;

    @NonNull
    public final TextView currentLevelTextView;

    @NonNull
    public final TextView dayCountTextView;

    @NonNull
    public final TextView deadlineDescription;

    @NonNull
    public final TextView deadlineTextView;

    @NonNull
    public final TextView description;

    @NonNull
    public final ViewPager levelViewPager;

    @NonNull
    public final ImageView purpleFooterImageView;

    /**
     * Holds the same object as rootView, because bind assigns the root here instead of searching
     * the children for it.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ImageView view1;

    /**
     * Private, so a binding is built only by bind after all lookups succeed; the root arrives
     * twice, as rootView and as scrollView.
     */
    private DialogOffersEarnInfoBinding(
            @NonNull NestedScrollView rootView,
            @NonNull FrameLayout actionLayout,
            @NonNull TextView actionTextView,
            @NonNull TextView conditionsTitleTextView,
            @NonNull ViewPager conditionsViewPager,
            @NonNull TextView currentLevelTextView,
            @NonNull TextView dayCountTextView,
            @NonNull TextView deadlineDescription,
            @NonNull TextView deadlineTextView,
            @NonNull TextView description,
            @NonNull ViewPager levelViewPager,
            @NonNull ImageView purpleFooterImageView,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView titleTextView,
            @NonNull ImageView view1
    ) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.actionTextView = actionTextView;
        this.conditionsTitleTextView = conditionsTitleTextView;
        this.conditionsViewPager = conditionsViewPager;
        this.currentLevelTextView = currentLevelTextView;
        this.dayCountTextView = dayCountTextView;
        this.deadlineDescription = deadlineDescription;
        this.deadlineTextView = deadlineTextView;
        this.description = description;
        this.levelViewPager = levelViewPager;
        this.purpleFooterImageView = purpleFooterImageView;
        this.scrollView = scrollView;
        this.titleTextView = titleTextView;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOffersEarnInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params until it is added to
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOffersEarnInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot false the parent only shapes the root's layout params, and the real
        // attach happens below, so attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_offers_earn_info, parent, false);
        if (attachToParent) {
            // Adding the root here means the binding built next wraps a view that is already
            // inside the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOffersEarnInfoBinding bind(@NonNull View rootView) {
        // viewId is reassigned before each lookup, so whenever the chain stops it holds the id of
        // the view that was not found.
        int viewId;
        // Thirteen findChildViewById searches run in the order below, each inside the success
        // branch of the one before it; the scroll view needs no search because it is the root.
        viewId = R.id.actionLayout;
        // Each cast assumes the view found has the declared class; a mismatch throws
        // ClassCastException rather than the missing-view exception.
        FrameLayout actionLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (actionLayout != null) {
            viewId = R.id.actionTextView;
            TextView actionTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (actionTextView != null) {
                viewId = R.id.conditionsTitleTextView;
                TextView conditionsTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                if (conditionsTitleTextView != null) {
                    viewId = R.id.conditionsViewPager;
                    ViewPager conditionsViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, viewId);
                    if (conditionsViewPager != null) {
                        viewId = R.id.currentLevelTextView;
                        TextView currentLevelTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                        if (currentLevelTextView != null) {
                            viewId = R.id.dayCountTextView;
                            TextView dayCountTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (dayCountTextView != null) {
                                viewId = R.id.deadlineDescription;
                                TextView deadlineDescription = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                if (deadlineDescription != null) {
                                    viewId = R.id.deadlineTextView;
                                    TextView deadlineTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (deadlineTextView != null) {
                                        viewId = R.id.description;
                                        TextView description = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (description != null) {
                                            viewId = R.id.levelViewPager;
                                            ViewPager levelViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, viewId);
                                            if (levelViewPager != null) {
                                                viewId = R.id.purpleFooterImageView;
                                                ImageView purpleFooterImageView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                if (purpleFooterImageView != null) {
                                                    // The root view itself doubles as the scroll view.
                                                    NestedScrollView scrollView = (NestedScrollView) rootView;
                                                    // viewId jumps from purpleFooterImageView to
                                                    // titleTextView because the scroll view needed no
                                                    // lookup, so a missing title reports
                                                    // R.id.titleTextView.
                                                    viewId = R.id.titleTextView;
                                                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (titleTextView != null) {
                                                        viewId = R.id.view1;
                                                        ImageView view1 = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                        if (view1 != null) {
                                                            // All thirteen children were found by this point,
                                                            // and the root was already cast successfully for
                                                            // scrollView, so construction cannot fail here.
                                                            return new DialogOffersEarnInfoBinding(
                                                                    (NestedScrollView) rootView,
                                                                    actionLayout,
                                                                    actionTextView,
                                                                    conditionsTitleTextView,
                                                                    conditionsViewPager,
                                                                    currentLevelTextView,
                                                                    dayCountTextView,
                                                                    deadlineDescription,
                                                                    deadlineTextView,
                                                                    description,
                                                                    levelViewPager,
                                                                    purpleFooterImageView,
                                                                    scrollView,
                                                                    titleTextView,
                                                                    view1
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if conditionsViewPager is absent, three lookups succeed, viewId stays at
        // R.id.conditionsViewPager and that name is reported; nothing after it is searched,
        // including the scroll view cast.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

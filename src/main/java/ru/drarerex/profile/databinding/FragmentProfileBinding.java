/*
 * Wraps the profile screen layout: inflate builds the view tree from the fragment_profile layout
 * and passes its root to bind, which finds each required child by id and returns an object holding
 * typed references to them, so callers read fields instead of searching the tree again. bind
 * checks the children one at a time in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names it. The root must be a CoordinatorLayout, and it is
 * reachable both through getRoot and through the public coordinatorLayout field. Every field is
 * final and set once in the private constructor, so a binding never changes after it is built.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator;

import ru.drarerex.profile.R;
import ru.drarerex.profile.ui.profile.custom_view.ProfileAchievementBlock;
import ru.drarerex.profile.ui.profile.custom_view.ProfileFavouriteBlock;
import ru.drarerex.profile.ui.profile.custom_view.ProfileHeaderView;
import ru.drarerex.profile.ui.profile.custom_view.ProfileLoungeBlock;
import ru.drarerex.profile.ui.profile.custom_view.ProfileQuestBlock;

/**
 * Holds typed references to the views of one inflated profile layout; every field is non-null,
 * because bind calls the constructor only after all lookups have succeeded.
 */
public final class FragmentProfileBinding {
    private final CoordinatorLayout rootView;
    public final ProfileAchievementBlock achievementBlock;
    public final AppBarLayout appBarLayout;
    /**
     * Same object as rootView: bind passes the root, cast to CoordinatorLayout, for both
     * constructor parameters, so this is not a separate child view.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final ProfileFavouriteBlock favouriteBlock;
    public final ProfileHeaderView headerView;
    public final CircleIndicator indicator;
    public final ViewPager levelViewPager;
    public final ProfileLoungeBlock loungeBlock;
    public final NestedScrollView nestedScrollView;
    public final ProfileQuestBlock questBlock;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final MaterialToolbar toolbar;

    /**
     * Private, so the only way to get an instance is bind (directly or through inflate), which
     * guarantees the null checks ran first.
     */
    private FragmentProfileBinding(CoordinatorLayout rootView, ProfileAchievementBlock achievementBlock, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, ProfileFavouriteBlock favouriteBlock, ProfileHeaderView headerView, CircleIndicator indicator, ViewPager levelViewPager, ProfileLoungeBlock loungeBlock, NestedScrollView nestedScrollView, ProfileQuestBlock questBlock, SwipeRefreshLayout swipeRefreshLayout, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.achievementBlock = achievementBlock;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.favouriteBlock = favouriteBlock;
        this.headerView = headerView;
        this.indicator = indicator;
        this.levelViewPager = levelViewPager;
        this.loungeBlock = loungeBlock;
        this.nestedScrollView = nestedScrollView;
        this.questBlock = questBlock;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * Returns the layout's top view, the same object as the coordinatorLayout field.
     */
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so layout_
     * attributes on the root element are not applied.
     */
    public static FragmentProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater so it can derive the root's layout params, but
     * attachToRoot stays false and attaching is done by addView only when asked; parent must be
     * non-null when attachToParent is true, otherwise addView throws a NullPointerException.
     */
    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing the exception is thrown even though
        // the root may already sit inside parent.
        return bind(root);
    }

    /**
     * Child lookups search rootView's descendants, and each found view is cast to its field type,
     * so an id that belongs to a different widget type fails with ClassCastException rather than
     * the missing-view error. Example: if headerView is absent, id holds R.id.headerView when the
     * nesting falls through, indicator and the later views are never searched, and the message
     * names headerView's resource.
     */
    public static FragmentProfileBinding bind(View rootView) {
        // id always holds the last looked-up view, so a failed lookup can be named in the error
        int id = R.id.achievementBlock;
        ProfileAchievementBlock profileAchievementBlock = (ProfileAchievementBlock) ViewBindings.findChildViewById(rootView, id);
        if (profileAchievementBlock != null) {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                // The root is cast only after achievementBlock and appBarLayout are found, so with
                // a wrong root type and one of those two missing, the missing child is reported
                // instead of a ClassCastException.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                id = R.id.favouriteBlock;
                ProfileFavouriteBlock profileFavouriteBlock = (ProfileFavouriteBlock) ViewBindings.findChildViewById(rootView, id);
                if (profileFavouriteBlock != null) {
                    id = R.id.headerView;
                    ProfileHeaderView profileHeaderView = (ProfileHeaderView) ViewBindings.findChildViewById(rootView, id);
                    if (profileHeaderView != null) {
                        id = R.id.indicator;
                        CircleIndicator circleIndicator = (CircleIndicator) ViewBindings.findChildViewById(rootView, id);
                        if (circleIndicator != null) {
                            id = R.id.levelViewPager;
                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                            if (viewPager != null) {
                                id = R.id.loungeBlock;
                                ProfileLoungeBlock profileLoungeBlock = (ProfileLoungeBlock) ViewBindings.findChildViewById(rootView, id);
                                if (profileLoungeBlock != null) {
                                    id = R.id.nestedScrollView;
                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                    if (nestedScrollView != null) {
                                        id = R.id.questBlock;
                                        ProfileQuestBlock profileQuestBlock = (ProfileQuestBlock) ViewBindings.findChildViewById(rootView, id);
                                        if (profileQuestBlock != null) {
                                            id = R.id.swipeRefreshLayout;
                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (swipeRefreshLayout != null) {
                                                id = R.id.toolbar;
                                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                if (materialToolbar != null) {
                                                    return new FragmentProfileBinding(coordinatorLayout, profileAchievementBlock, appBarLayout, coordinatorLayout, profileFavouriteBlock, profileHeaderView, circleIndicator, viewPager, profileLoungeBlock, nestedScrollView, profileQuestBlock, swipeRefreshLayout, materialToolbar);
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
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

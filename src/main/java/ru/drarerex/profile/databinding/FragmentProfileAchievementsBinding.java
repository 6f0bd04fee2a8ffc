/*
 * Binds the fragment_profile_achievements layout's CoordinatorLayout root, app bar, toolbar and
 * list to typed fields. inflate produces the tree and hands it to bind. bind resolves the three
 * required descendants in order and constructs the binding only if none is null, throwing
 * otherwise.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

public final class FragmentProfileAchievementsBinding {
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    private FragmentProfileAchievementsBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is detached and has no parent layout params.
     */
    public static FragmentProfileAchievementsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the root to parent only when attachToParent is true; parent must then be non-null.
     */
    public static FragmentProfileAchievementsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_achievements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileAchievementsBinding bind(View rootView) {
        // Assigned before every lookup, so it holds the failing id when the block is left early.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // Throws ClassCastException if the view under this id is not a RecyclerView.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Requires a CoordinatorLayout root, or the cast throws.
            return new FragmentProfileAchievementsBinding((CoordinatorLayout) rootView, appBarLayout,
                    recyclerView, toolbar);
        }
        // Example: if the toolbar is missing, the app bar and list checks pass and the message
        // names R.id.toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

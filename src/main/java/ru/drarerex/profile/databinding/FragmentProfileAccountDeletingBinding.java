/*
 * Binds the fragment_profile_account_deleting layout, a CoordinatorLayout root with seven required
 * descendants, to typed fields. inflate creates the tree and bind looks up each child in a fixed
 * order, then constructs the binding. actionStateView and metadataStateView are distinct StateView
 * instances under separate ids. A lookup that returns null ends construction with an exception
 * naming that id, so no binding with a null field is ever returned.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.profile.R;

public final class FragmentProfileAccountDeletingBinding {
    private final CoordinatorLayout rootView;
    public final Button actionButton;
    public final StateView actionStateView;
    public final AppBarLayout appBarLayout;
    public final TextView descriptionTextView;
    public final StateView metadataStateView;
    public final ScrollView scrollView;
    public final MaterialToolbar toolbar;
    private FragmentProfileAccountDeletingBinding(CoordinatorLayout rootView, Button actionButton, StateView actionStateView, AppBarLayout appBarLayout, TextView descriptionTextView, StateView metadataStateView, ScrollView scrollView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionStateView = actionStateView;
        this.appBarLayout = appBarLayout;
        this.descriptionTextView = descriptionTextView;
        this.metadataStateView = metadataStateView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root without a parent; the caller must attach getRoot() before it is shown.
     */
    public static FragmentProfileAccountDeletingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params only; it is added to only when attachToParent is true, and
     * must then be non-null.
     */
    public static FragmentProfileAccountDeletingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_account_deleting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileAccountDeletingBinding bind(View rootView) {
        // Tracks the id being resolved, so after a break it identifies the first failed lookup.
        int id;
        missingId: {
            id = R.id.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.actionStateView;
            // Both StateView lookups are cast the same way; a view of another type under either id
            // throws ClassCastException here.
            StateView actionStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
            if (actionStateView == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.descriptionTextView;
            TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.metadataStateView;
            StateView metadataStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
            if (metadataStateView == null) {
                break missingId;
            }

            // A ScrollView can host only one direct child, so the views found after it may sit
            // inside it; the lookup finds them at any depth under the root.
            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout, or this cast throws after all lookups
            // succeeded.
            return new FragmentProfileAccountDeletingBinding((CoordinatorLayout) rootView,
                    actionButton, actionStateView, appBarLayout, descriptionTextView,
                    metadataStateView, scrollView, toolbar);
        }
        // Example: if descriptionTextView is absent, the first three lookups pass, id is
        // R.id.descriptionTextView, and its name is thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

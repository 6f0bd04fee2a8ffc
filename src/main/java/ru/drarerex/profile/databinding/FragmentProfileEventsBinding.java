/*
 * Builds a typed view holder for the events screen: inflate creates the fragment_profile_events
 * layout, and bind looks up the app bar, a frame container, two tab text views and the toolbar
 * under a CoordinatorLayout root. Lookups run in a fixed order, and the first view not found ends
 * binding with a NullPointerException naming its id.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

/**
 * All public fields are non-null once built, since the private constructor is called only by bind
 * after all five lookups succeed.
 */
public final class FragmentProfileEventsBinding {
    public final AppBarLayout appBarLayout;
    public final FrameLayout containerLayout;
    public final TextView leftTabTextView;
    private final CoordinatorLayout rootView;
    public final TextView rightTabTextView;
    public final MaterialToolbar toolbar;

    private FragmentProfileEventsBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, FrameLayout containerLayout, TextView leftTabTextView, TextView rightTabTextView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.containerLayout = containerLayout;
        this.leftTabTextView = leftTabTextView;
        this.rightTabTextView = rightTabTextView;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentProfileEventsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws; it is still given to
     * the inflater so the root gets layout params without being attached twice.
     */
    public static FragmentProfileEventsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_events, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each found view is cast to its field type, so an id reused by another widget type fails with
     * ClassCastException instead of the missing-view error.
     */
    public static FragmentProfileEventsBinding bind(View rootView) {
        // id always holds the last looked-up view, so a failed lookup can be named in the error
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.containerLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = R.id.leftTabTextView;
                TextView leftTabTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (leftTabTextView != null) {
                    id = R.id.rightTabTextView;
                    TextView rightTabTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (rightTabTextView != null) {
                        id = R.id.toolbar;
                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                        if (materialToolbar != null) {
                            // The root is cast to CoordinatorLayout only here, after every child
                            // was found, so missing children are reported before a wrong root
                            // type.
                            return new FragmentProfileEventsBinding((CoordinatorLayout) rootView, appBarLayout, frameLayout, leftTabTextView, rightTabTextView, materialToolbar);
                        }
                    }
                }
            }
        }
        // Example: if leftTabTextView is missing, id was set to R.id.leftTabTextView just before
        // its lookup, so the message names it, and rightTabTextView and toolbar are never
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Builds a typed view holder for the quests screen: inflate creates the fragment_profile_quests
 * layout, and bind looks up the app bar, a LinearLayout, a RelativeLayout, a RecyclerView and the
 * toolbar under a CoordinatorLayout root. Lookups run in a fixed order, and the first missing view
 * ends binding with a NullPointerException that names its id.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

/**
 * Every public field is non-null, because the private constructor runs only after bind has found
 * all five children.
 */
public final class FragmentProfileQuestsBinding {
    public final AppBarLayout appBarLayout;
    public final LinearLayout earlyInfo;
    public final RelativeLayout earlyLayout;
    public final RecyclerView recyclerView;
    private final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;

    private FragmentProfileQuestsBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, LinearLayout earlyInfo, RelativeLayout earlyLayout, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.earlyInfo = earlyInfo;
        this.earlyLayout = earlyLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentProfileQuestsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws; the inflater itself
     * never attaches, so the root is added at most once.
     */
    public static FragmentProfileQuestsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_quests, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order appBarLayout, earlyInfo, earlyLayout, recyclerView, toolbar, each
     * cast to its field type. Example: if earlyLayout is absent, id equals R.id.earlyLayout when
     * the nesting falls through, recyclerView and toolbar are never searched, and the message
     * names earlyLayout.
     */
    public static FragmentProfileQuestsBinding bind(View rootView) {
        // id always holds the last looked-up view, so a failed lookup can be named in the error
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.earlyInfo;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout != null) {
                id = R.id.earlyLayout;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (relativeLayout != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.toolbar;
                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                        if (materialToolbar != null) {
                            // The root is cast to CoordinatorLayout only here, so a wrong root
                            // type raises ClassCastException only after all children were found.
                            return new FragmentProfileQuestsBinding((CoordinatorLayout) rootView, appBarLayout, linearLayout, relativeLayout, recyclerView, materialToolbar);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that last id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Resolves the eight required child views of the terminal activity layout once, inside bind, and
 * keeps them in final fields so callers reach each widget without further lookups. inflate creates
 * the layout and passes it to bind, while bind alone can wrap a view that was inflated elsewhere.
 * Either way the root must be a CoordinatorLayout that contains every listed id, or no binding is
 * returned.
 */
package ru.drarerex.troika_replenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.troika_replenish.R;

public final class ActivityTroikaTerminalBinding {

    public final Button actionButton;
    public final AppBarLayout appBarLayout;
    public final LinearLayout howToLayout;

    /**
     * StateView comes from the core_ui module rather than the platform, yet bind requires it in
     * the same way as the other widgets.
     */
    public final StateView metadataStateView;

    public final TextView nameTextView;

    public final ScrollView scrollView;

    public final ImageView terminalImageView;
    public final MaterialToolbar toolbar;

    /**
     * Kept private and exposed only through getRoot, typed as the CoordinatorLayout that bind
     * casts the root to.
     */
    private final CoordinatorLayout rootView;

    private ActivityTroikaTerminalBinding(CoordinatorLayout rootView, Button actionButton, AppBarLayout appBarLayout, LinearLayout howToLayout, StateView metadataStateView, TextView nameTextView, ScrollView scrollView, ImageView terminalImageView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.appBarLayout = appBarLayout;
        this.howToLayout = howToLayout;
        this.metadataStateView = metadataStateView;
        this.nameTextView = nameTextView;
        this.scrollView = scrollView;
        this.terminalImageView = terminalImageView;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityTroikaTerminalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With inflate(inflater), parent is null and attachToParent is false, which gives a detached
     * root without parent layout parameters. Passing true needs a non-null parent, because addView
     * is called on it.
     */
    public static ActivityTroikaTerminalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_troika_terminal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids in declaration order and throws on the first one that is absent, so later ids
     * are not checked. The reused id variable makes the message carry that view's full resource
     * name from getResourceName.
     */
    public static ActivityTroikaTerminalBinding bind(View rootView) {
        int id = R.id.actionButton;
        // findChildViewById searches only below rootView, not rootView itself, and returns null
        // when nothing matches or rootView is not a ViewGroup. A view of another type under this
        // id fails at the cast instead of at the null check.
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.howToLayout;
        LinearLayout howToLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (howToLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.metadataStateView;
        StateView metadataStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
        if (metadataStateView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.nameTextView;
        TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (nameTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.scrollView;
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.terminalImageView;
        ImageView terminalImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (terminalImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root is cast only after all lookups have succeeded, so a root of the wrong type
        // throws ClassCastException rather than a missing-view error.
        return new ActivityTroikaTerminalBinding((CoordinatorLayout) rootView, actionButton, appBarLayout, howToLayout, metadataStateView, nameTextView, scrollView, terminalImageView, toolbar);
    }
}

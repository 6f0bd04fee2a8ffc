/*
 * Binds the fragment_subscription_yookassa layout to typed fields for its app bar, toolbar, state
 * view and web view. Callers either inflate it, with or without a parent, or bind a root they
 * already have. Both inflate methods end in bind. bind checks that every required child exists
 * before building the object, so any binding you get has no null fields.
 */
package ru.drarerex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.SupportWebView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.subscription.R;

public final class FragmentSubscriptionYookassaBinding {
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    public final StateView metadataStateView;
    public final MaterialToolbar toolbar;
    public final SupportWebView webView;

    public static FragmentSubscriptionYookassaBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching. The root is created without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentSubscriptionYookassaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater make fitting layout params without
        // attaching. Attaching happens separately, and only when it is asked for.
        View rootView = inflater.inflate(R.layout.fragment_subscription_yookassa, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true makes this call throw
            // NullPointerException.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    private FragmentSubscriptionYookassaBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
                                                StateView metadataStateView, MaterialToolbar toolbar, SupportWebView webView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.metadataStateView = metadataStateView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public static FragmentSubscriptionYookassaBinding bind(View view) {
        // The lookup order is fixed: appBarLayout, metadataStateView, toolbar, webView. id always
        // holds the ID of the lookup being tried.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.metadataStateView;
            StateView metadataStateView = (StateView) ViewBindings.findChildViewById(view, id);
            if (metadataStateView != null) {
                id = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    id = R.id.webView;
                    // This is a project widget type, so the layout's webView element must be that
                    // class or a subclass for the cast to work.
                    SupportWebView webView = (SupportWebView) ViewBindings.findChildViewById(view, id);
                    if (webView != null) {
                        // The root must be a CoordinatorLayout, or this cast throws.
                        return new FragmentSubscriptionYookassaBinding((CoordinatorLayout) view, appBarLayout,
                                metadataStateView, toolbar, webView);
                    }
                }
            }
        }
        // The first missing child stops the chain. If toolbar is missing, webView is never looked
        // up, and the message names the toolbar ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds the views of the fragment_market_yookassa layout, which has a CoordinatorLayout root
 * holding an app bar, a toolbar, a StateView and a SupportWebView inside a FrameLayout. The
 * inflate overloads build the layout and defer to bind, which finds each of six children by id and
 * builds the binding only when all are present. The first missing child makes bind throw with that
 * child's resource name.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.SupportWebView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.market.R;

public final class FragmentMarketYookassaBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final StateView metadataStateView;

    /**
     * Held as a plain View, so only base View methods are available without a cast.
     */
    @NonNull
    public final View navigationBarScrimView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * A SupportWebView found as a child; it is a separate field from webViewContainer, the
     * FrameLayout id below.
     */
    @NonNull
    public final SupportWebView webView;

    @NonNull
    public final FrameLayout webViewContainer;

    private FragmentMarketYookassaBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull StateView metadataStateView,
            @NonNull View navigationBarScrimView, @NonNull MaterialToolbar toolbar,
            @NonNull SupportWebView webView, @NonNull FrameLayout webViewContainer) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.metadataStateView = metadataStateView;
        this.navigationBarScrimView = navigationBarScrimView;
        this.toolbar = toolbar;
        this.webView = webView;
        this.webViewContainer = webViewContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketYookassaBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the returned root is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarketYookassaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here; the parent, if given, only shapes the LayoutParams of the
        // new root.
        View root = inflater.inflate(R.layout.fragment_market_yookassa, parent, false);
        // Requires a non-null parent when true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketYookassaBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // A break from this block skips the return and reaches the throw with id set to the
        // missing view.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.metadataStateView;
            StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
            if (metadataStateView == null) {
                break missingId;
            }

            // The lookup is typed as View, so any view class carrying this id is accepted.
            id = R.id.navigationBarScrimView;
            View navigationBarScrimView = ViewBindings.findChildViewById(rootView, id);
            if (navigationBarScrimView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webView;
            SupportWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.webViewContainer;
            FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (webViewContainer == null) {
                break missingId;
            }

            // Built only when all six lookups succeed; the root cast throws ClassCastException if
            // the root is not a CoordinatorLayout.
            return new FragmentMarketYookassaBinding((CoordinatorLayout) rootView, appBarLayout,
                    metadataStateView, navigationBarScrimView, toolbar, webView, webViewContainer);
        }
        // For example, a missing webView gives a resource name of the form package:id/webView in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_market_insurance layout to six typed child views plus its CoordinatorLayout
 * root. The inflate overloads build the view tree and hand it to bind. bind resolves every ID
 * before the constructor runs, so a binding either holds all its views or is never created. The
 * class keeps no state beyond these final references.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.drarerex.core_ui.widgets.SupportWebView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.market.R;

public final class ActivityMarketInsuranceBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final StateView metadataStateView;
    /**
     * Declared as plain View, so bind accepts any widget class that carries this ID.
     */
    @NonNull
    public final View navigationBarScrimView;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Typed as SupportWebView, so the view carrying this ID must be that class or a subclass for
     * the assignment in bind to succeed.
     */
    @NonNull
    public final SupportWebView webView;
    @NonNull
    public final FrameLayout webViewContainer;

    private ActivityMarketInsuranceBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull StateView metadataStateView, @NonNull View navigationBarScrimView, @NonNull MaterialToolbar toolbar, @NonNull SupportWebView webView, @NonNull FrameLayout webViewContainer) {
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
    public static ActivityMarketInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not turned into LayoutParams at
        // inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMarketInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to build LayoutParams. The layout is never attached
        // during inflation, so root stays the layout's own CoordinatorLayout for bind.
        View root = inflater.inflate(R.layout.activity_market_insurance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMarketInsuranceBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and its ID is reported.
        int id;
        // The labelled block lets any failed lookup jump straight to the error path while id still
        // names the view that was not found.
        missingId: {
            // Order matters for the message: if metadataStateView and webView are both absent, the
            // exception names metadataStateView, because the search stops there.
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

            // Runs only when no lookup broke out. The root cast requires the layout's top element
            // to be a CoordinatorLayout.
            return new ActivityMarketInsuranceBinding((CoordinatorLayout) rootView, appBarLayout,
                    metadataStateView, navigationBarScrimView, toolbar, webView, webViewContainer);
        }
        // The resolved resource name, such as one ending in id/webViewContainer, makes the
        // exception point at the layout entry to check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the views of the fragment_sim_yookassa layout in typed fields, giving callers the app bar,
 * toolbar, state view, scrim view, web view and its container without repeated lookups. Instances
 * come from inflate, which builds the layout and passes it to bind, or from bind called on an
 * existing view tree. bind checks the six children in a fixed order and throws a
 * NullPointerException naming the first one absent, so a returned binding never holds a null
 * field.
 */
package ru.drarerex.sim.databinding;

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
import ru.drarerex.sim.R;

public final class FragmentSimYookassaBinding implements ViewBinding {

    /**
     * Exposed only through getRoot. bind casts the passed view to CoordinatorLayout only after all
     * lookups succeed, so a root of another type fails with ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final StateView metadataStateView;

    @NonNull
    public final View navigationBarScrimView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final SupportWebView webView;

    @NonNull
    public final FrameLayout webViewContainer;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     */
    private FragmentSimYookassaBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull StateView metadataStateView,
            @NonNull View navigationBarScrimView,
            @NonNull MaterialToolbar toolbar,
            @NonNull SupportWebView webView,
            @NonNull FrameLayout webViewContainer
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.metadataStateView = metadataStateView;
        this.navigationBarScrimView = navigationBarScrimView;
        this.toolbar = toolbar;
        this.webView = webView;
        this.webViewContainer = webViewContainer;
    }

    @NonNull
    public static FragmentSimYookassaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSimYookassaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the parent only supplies layout parameters. The
        // root is then added by hand, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_sim_yookassa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSimYookassaBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break out of the labeled block, it names the
        // missing view.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById searches only the descendants of rootView, which is why the root
            // itself is cast rather than looked up.
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.metadataStateView;
            StateView metadataStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
            if (metadataStateView == null) {
                break missingId;
            }

            id = R.id.navigationBarScrimView;
            View navigationBarScrimView = ViewBindings.findChildViewById(rootView, id);
            if (navigationBarScrimView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webView;
            SupportWebView webView = (SupportWebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.webViewContainer;
            FrameLayout webViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (webViewContainer == null) {
                break missingId;
            }

            return new FragmentSimYookassaBinding(
                    (CoordinatorLayout) rootView,
                    appBarLayout,
                    metadataStateView,
                    navigationBarScrimView,
                    toolbar,
                    webView,
                    webViewContainer
            );
        }
        // Reached only by a break. If webView is absent, id equals R.id.webView here,
        // webViewContainer is never checked, and the message carries the webView id's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

}

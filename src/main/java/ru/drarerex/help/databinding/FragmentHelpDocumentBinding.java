/*
 * Wraps the help document screen layout, a CoordinatorLayout containing an app bar, a toolbar, a
 * WebView and a StateView named metadataStateView, and exposes them as typed fields. The inflate
 * overloads inflate the layout and delegate to bind, which can also be used on a root inflated
 * elsewhere. bind finds each of the four views by id and either builds the wrapper or throws,
 * naming the first view it could not find.
 */
package ru.drarerex.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.help.R;

public final class FragmentHelpDocumentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * StateView comes from the core_ui custom views package rather than the platform or Material
     * libraries.
     */
    @NonNull
    public final StateView metadataStateView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final WebView webView;

    private FragmentHelpDocumentBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
                                        @NonNull StateView metadataStateView, @NonNull MaterialToolbar toolbar,
                                        @NonNull WebView webView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.metadataStateView = metadataStateView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHelpDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHelpDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to create layout params. With attachToParent true,
        // addView below attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_help_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHelpDocumentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run appBarLayout, metadataStateView, toolbar, webView, and each sets id first. A
        // missing toolbar, for instance, breaks with id on toolbar, and webView is never searched.
        missingId:
        {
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

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout; otherwise this cast throws ClassCastException.
            return new FragmentHelpDocumentBinding((CoordinatorLayout) rootView, appBarLayout, metadataStateView, toolbar,
                    webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

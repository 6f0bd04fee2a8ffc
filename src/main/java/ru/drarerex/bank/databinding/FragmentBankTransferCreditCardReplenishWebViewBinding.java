/*
 * Gives typed access to the five child views of the credit card replenish web view layout. The
 * flow matches the form binding: inflate, or an existing root, leads to bind, which finds every
 * view by id before the private constructor runs. A missing view makes bind throw with that view's
 * resource name, and the root must be a CoordinatorLayout, which both root accessors return.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.drarerex.bank.R;
import ru.drarerex.bank.widgets.ErrorView;

public final class FragmentBankTransferCreditCardReplenishWebViewBinding {

    private final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;

    public final MaterialToolbar toolbar;

    public final ErrorView transferAntifraudErrorView;

    public final ErrorView transferErrorView;

    public final WebView webView;

    /**
     * Reached only from bind, so every argument has already been checked to be non-null.
     */
    private FragmentBankTransferCreditCardReplenishWebViewBinding(
            CoordinatorLayout rootView,
            AppBarLayout appBarLayout,
            MaterialToolbar toolbar,
            ErrorView transferAntifraudErrorView,
            ErrorView transferErrorView,
            WebView webView
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.transferAntifraudErrorView = transferAntifraudErrorView;
        this.transferErrorView = transferErrorView;
        this.webView = webView;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public CoordinatorLayout getRootLayout() {
        return rootView;
    }

    public static FragmentBankTransferCreditCardReplenishWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true with a null parent fails at addView. The root is inflated unattached so that
     * the new root, not the parent, is handed to bind.
     */
    public static FragmentBankTransferCreditCardReplenishWebViewBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.fragment_bank_transfer_credit_card_replenish_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBankTransferCreditCardReplenishWebViewBinding bind(View rootView) {
        // Each lookup stores its id first so that a missing view can be named in the exception.
        int id;
        // Lookups run from appBarLayout to webView. The first null result leaves the block, and
        // only that id reaches the exception below.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.transferAntifraudErrorView;
            ErrorView transferAntifraudErrorView = ViewBindings.findChildViewById(rootView, id);
            if (transferAntifraudErrorView == null) {
                break missingId;
            }

            id = R.id.transferErrorView;
            ErrorView transferErrorView = ViewBindings.findChildViewById(rootView, id);
            if (transferErrorView == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast comes after all lookups succeeded, so a root of another type fails here
            // with a ClassCastException rather than with the missing-view message.
            return new FragmentBankTransferCreditCardReplenishWebViewBinding((CoordinatorLayout) rootView,
                    appBarLayout, toolbar, transferAntifraudErrorView, transferErrorView, webView);
        }
        // Resolves the id left by the failing lookup into its resource name for the message; no
        // binding is returned on this path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

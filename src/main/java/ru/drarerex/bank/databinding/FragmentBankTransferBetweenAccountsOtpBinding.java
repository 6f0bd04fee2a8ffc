/*
 * Gives typed access to the views of the fragment_bank_transfer_between_accounts_otp layout under
 * a CoordinatorLayout root. The views are a text input made of a TextInputLayout and its
 * TextInputEditText, an action button, one StateView, three ErrorViews, three TextViews, a scroll
 * view, an app bar and a toolbar. The inflate overloads inflate the layout and pass its root to
 * bind, and bind can also wrap a root inflated elsewhere. bind finds all thirteen children in a
 * fixed order and returns only when every one exists.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;
import ru.drarerex.bank.widgets.ErrorView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

public final class FragmentBankTransferBetweenAccountsOtpBinding {
    public final Button actionButton;
    public final StateView actionStateView;
    public final AppBarLayout appBarLayout;
    public final TextInputEditText inputEditText;
    public final TextInputLayout inputLayout;
    public final ErrorView otpErrorView;
    /**
     * Private; callers reach it through getRootView or getRoot, both of which return this exact
     * view.
     */
    private final CoordinatorLayout rootView;
    public final ScrollView scrollView;
    public final TextView smsTextView;
    public final TextView subtitleTextView;
    public final TextView titleTextView;
    public final MaterialToolbar toolbar;
    public final ErrorView transferAntifraudErrorView;
    public final ErrorView transferErrorView;

    /**
     * No parent is given, so the root carries no parent layout parameters and stays detached.
     */
    public static FragmentBankTransferBetweenAccountsOtpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static FragmentBankTransferBetweenAccountsOtpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the inflater return the layout's own root rather than
        // parent, and bind then casts that root. addView performs the attach afterwards and needs
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_bank_transfer_between_accounts_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CoordinatorLayout getRootView() {
        return this.rootView;
    }

    /**
     * The parameter list matches bind's constructor call position by position. With three
     * ErrorViews and three TextViews among them, reordering one side alone would still compile.
     */
    private FragmentBankTransferBetweenAccountsOtpBinding(CoordinatorLayout rootView, Button actionButton, StateView actionStateView, AppBarLayout appBarLayout, TextInputEditText inputEditText, TextInputLayout inputLayout, ErrorView otpErrorView, ScrollView scrollView, TextView smsTextView, TextView subtitleTextView, TextView titleTextView, MaterialToolbar toolbar, ErrorView transferAntifraudErrorView, ErrorView transferErrorView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionStateView = actionStateView;
        this.appBarLayout = appBarLayout;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.otpErrorView = otpErrorView;
        this.scrollView = scrollView;
        this.smsTextView = smsTextView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
        this.transferAntifraudErrorView = transferAntifraudErrorView;
        this.transferErrorView = transferErrorView;
    }

    /**
     * Lookups run in the written order, and each happens only after the previous one found its
     * view.
     */
    public static FragmentBankTransferBetweenAccountsOtpBinding bind(View rootView) {
        String missingId;
        // id tracks the lookup in progress, which is what lets the exception name the exact
        // missing view.
        int id = R.id.actionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.actionStateView;
            StateView actionStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
            if (actionStateView != null) {
                id = R.id.appBarLayout;
                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                if (appBarLayout != null) {
                    id = R.id.inputEditText;
                    TextInputEditText inputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                    if (inputEditText != null) {
                        id = R.id.inputLayout;
                        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                        if (inputLayout != null) {
                            id = R.id.otpErrorView;
                            // A view with this id but of some other class makes the cast throw
                            // ClassCastException instead of reaching the missing-view path.
                            ErrorView otpErrorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
                            if (otpErrorView != null) {
                                id = R.id.scrollView;
                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                if (scrollView != null) {
                                    id = R.id.smsTextView;
                                    TextView smsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (smsTextView != null) {
                                        id = R.id.subtitleTextView;
                                        TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleTextView != null) {
                                            id = R.id.titleTextView;
                                            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (titleTextView != null) {
                                                id = R.id.toolbar;
                                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                if (toolbar != null) {
                                                    id = R.id.transferAntifraudErrorView;
                                                    ErrorView transferAntifraudErrorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
                                                    if (transferAntifraudErrorView != null) {
                                                        id = R.id.transferErrorView;
                                                        ErrorView transferErrorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
                                                        if (transferErrorView != null) {
                                                            // Reached only after all thirteen lookups succeed.
                                                            // The root must be a CoordinatorLayout or the cast
                                                            // throws ClassCastException.
                                                            return new FragmentBankTransferBetweenAccountsOtpBinding((CoordinatorLayout) rootView, actionButton, actionStateView, appBarLayout, inputEditText, inputLayout, otpErrorView, scrollView, smsTextView, subtitleTextView, titleTextView, toolbar, transferAntifraudErrorView, transferErrorView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For instance, if only titleTextView is missing, nine lookups succeed and id ends at
        // R.id.titleTextView. toolbar and both transfer ErrorViews are then never searched. The id
        // is turned into its package:type/entry name for the message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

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

/**
 * Holds the thirteen child views of fragment_bank_transfer_between_accounts_otp plus its root.
 * Only bind constructs it, so every public field is non-null in a built instance.
 */
public final class FragmentBankTransferBetweenAccountsOtpBinding {
    public final Button actionButton;
    public final StateView actionStateView;
    public final AppBarLayout appBarLayout;
    public final TextInputEditText inputEditText;
    public final TextInputLayout inputLayout;
    public final ErrorView otpErrorView;
    private final CoordinatorLayout rootView;
    public final ScrollView scrollView;
    public final TextView smsTextView;
    public final TextView subtitleTextView;
    public final TextView titleTextView;
    public final MaterialToolbar toolbar;
    public final ErrorView transferAntifraudErrorView;
    public final ErrorView transferErrorView;

    /**
     * The result is not attached, and the root's layout params are not resolved against a parent.
     */
    public static FragmentBankTransferBetweenAccountsOtpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * Inflation is always detached and attaching is done by hand, so bind always gets the inflated
     * root. With attachToParent true a null parent throws NullPointerException at addView.
     */
    public static FragmentBankTransferBetweenAccountsOtpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bank_transfer_between_accounts_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * getRoot returns this same object typed as View.
     */
    public CoordinatorLayout getRootView() {
        return this.rootView;
    }

    /**
     * Three TextView and three ErrorView arguments are interchangeable to the compiler. A swap
     * wires the wrong view without an error, so the order must stay aligned with the fields.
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
     * The first null lookup ends the chain, and the throw reports just that id. With inputLayout
     * and toolbar both absent, the message names inputLayout.
     */
    public static FragmentBankTransferBetweenAccountsOtpBinding bind(View rootView) {
        String missingId;
        int id = R.id.actionButton;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.actionStateView;
            StateView stateView = (StateView) ViewBindings.findChildViewById(rootView, id);
            if (stateView != null) {
                id = R.id.appBarLayout;
                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                if (appBarLayout != null) {
                    id = R.id.inputEditText;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                    if (textInputEditText != null) {
                        id = R.id.inputLayout;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                        if (textInputLayout != null) {
                            // otpErrorView, transferAntifraudErrorView and transferErrorView share
                            // a type and are distinguished only by the id looked up.
                            id = R.id.otpErrorView;
                            ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
                            if (errorView != null) {
                                id = R.id.scrollView;
                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                if (scrollView != null) {
                                    id = R.id.smsTextView;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView != null) {
                                        id = R.id.subtitleTextView;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView2 != null) {
                                            id = R.id.titleTextView;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView3 != null) {
                                                id = R.id.toolbar;
                                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                if (materialToolbar != null) {
                                                    id = R.id.transferAntifraudErrorView;
                                                    ErrorView errorView2 = (ErrorView) ViewBindings.findChildViewById(rootView, id);
                                                    if (errorView2 != null) {
                                                        id = R.id.transferErrorView;
                                                        ErrorView errorView3 = (ErrorView) ViewBindings.findChildViewById(rootView, id);
                                                        if (errorView3 != null) {
                                                            // rootView is cast unchecked. A root that is not a
                                                            // CoordinatorLayout throws ClassCastException here.
                                                            return new FragmentBankTransferBetweenAccountsOtpBinding((CoordinatorLayout) rootView, button, stateView, appBarLayout, textInputEditText, textInputLayout, errorView, scrollView, textView, textView2, textView3, materialToolbar, errorView2, errorView3);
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
        // id still names the failed lookup. getResourceName returns its "package:type/entry" form
        // or throws Resources.NotFoundException for an unknown id.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

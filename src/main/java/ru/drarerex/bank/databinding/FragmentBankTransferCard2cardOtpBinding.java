/*
 * Wraps the views of R.layout.fragment_bank_transfer_card2card_otp in one object with a public
 * field per required child. Control runs from inflate, which builds the tree and may add it to a
 * parent, into bind, which resolves twelve child views by id and only then calls the private
 * constructor with the root cast to CoordinatorLayout. If any child is absent, no object is built
 * and a NullPointerException naming that view's resource is thrown. An instance keeps no other
 * state and changes nothing after construction.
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

public final class FragmentBankTransferCard2cardOtpBinding {
    /**
     * Root of the inflated tree, kept private and exposed through getRoot as a plain View or
     * through getCoordinatorRoot with its concrete type.
     */
    private final CoordinatorLayout rootView;
    /**
     * Child fields are final and set once by the constructor, and bind calls it only after every
     * lookup returned non-null, so none of them is ever null.
     */
    public final Button actionButton;
    public final StateView actionStateView;
    public final AppBarLayout appBarLayout;
    public final TextInputEditText inputEditText;
    public final TextInputLayout inputLayout;
    public final ErrorView otpErrorView;
    public final ScrollView scrollView;
    public final TextView smsTextView;
    public final TextView subtitleTextView;
    public final TextView titleTextView;
    public final MaterialToolbar toolbar;
    public final ErrorView transferErrorView;

    /**
     * Private, so bind is the only way to get an instance; it does no checks of its own and relies
     * on bind's null checks.
     */
    private FragmentBankTransferCard2cardOtpBinding(CoordinatorLayout rootView, Button actionButton, StateView actionStateView, AppBarLayout appBarLayout, TextInputEditText inputEditText, TextInputLayout inputLayout, ErrorView otpErrorView, ScrollView scrollView, TextView smsTextView, TextView subtitleTextView, TextView titleTextView, MaterialToolbar toolbar, ErrorView transferErrorView) {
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
        this.transferErrorView = transferErrorView;
    }

    /**
     * Delegates to getCoordinatorRoot, so both accessors return the same object.
     */
    public View getRoot() {
        return getCoordinatorRoot();
    }

    public CoordinatorLayout getCoordinatorRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from one and stays detached.
     */
    public static FragmentBankTransferCard2cardOtpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true; otherwise parent.addView throws a
     * NullPointerException.
     */
    public static FragmentBankTransferCard2cardOtpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the layout root itself rather than the parent; a
        // given parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.fragment_bank_transfer_card2card_otp, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so the views are already in the parent's hierarchy
            // when they are looked up.
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each required child in turn; the first missing one is reported by its resource name.
    public static FragmentBankTransferCard2cardOtpBinding bind(View rootView) {
        // id is reassigned before each lookup, so on a null result it still holds the failing id;
        // with only actionStateView absent, id equals R.id.actionStateView when control falls
        // through to the throw.
        int id = R.id.actionButton;
        // Each cast assumes the view with this id has the declared type; a view of another type
        // fails here with ClassCastException, not with the missing-view error.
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
                                                    id = R.id.transferErrorView;
                                                    ErrorView transferErrorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
                                                    if (transferErrorView != null) {
                                                        // The root is cast only after all twelve children
                                                        // are found, so a layout whose root is not a
                                                        // CoordinatorLayout fails here with
                                                        // ClassCastException.
                                                        return new FragmentBankTransferCard2cardOtpBinding((CoordinatorLayout) rootView, actionButton, actionStateView, appBarLayout, inputEditText, inputLayout, otpErrorView, scrollView, smsTextView, subtitleTextView, titleTextView, toolbar, transferErrorView);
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
        // getResourceName gives the full package:type/entry form for the message, and throws
        // Resources.NotFoundException if the id is unknown to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the fragment_bank_transfer_between_accounts_form layout under
 * a CoordinatorLayout root. The views include an amount input made of a TextInputLayout and its
 * TextInputEditText, two ConstraintLayouts, six TextViews, an ImageView and an action button.
 * There are also three StateViews, three ErrorViews, an app bar, a toolbar and a nested scroll
 * view. inflate produces the root and passes it to bind, which resolves all twenty-one children in
 * a fixed sequence. The result is either a binding with every field set or an exception naming the
 * first id that could not be found.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;
import ru.drarerex.bank.widgets.ErrorView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

public final class FragmentBankTransferBetweenAccountsFormBinding {
    public final Button actionButton;
    public final StateView actionStateView;
    public final TextInputEditText amountEditText;
    public final TextInputLayout amountInputLayout;
    public final AppBarLayout appBarLayout;
    public final ImageView changeAccounts;
    public final StateView executeStateView;
    public final TextView fromAccountBalance;
    public final TextView fromAccountTitle;
    public final ConstraintLayout fromLayout;
    public final TextView fromTextView;
    public final ErrorView limitsErrorView;
    public final StateView limitsStateView;
    public final NestedScrollView nestedScrollView;
    /**
     * Private; reached through getRootView as a CoordinatorLayout or through getRoot as a View,
     * and always the very view given to bind.
     */
    private final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;
    public final ErrorView transferAntifraudErrorView;
    public final ErrorView transferErrorView;
    public final TextView whereAccountBalance;
    public final TextView whereAccountTitle;
    public final ConstraintLayout whereLayout;
    public final TextView whereTextView;

    /**
     * Shorthand for inflating with no parent and no attaching. The returned root has no layout
     * parameters from a parent until the caller adds it somewhere.
     */
    public static FragmentBankTransferBetweenAccountsFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same object as getRootView, only typed as View.
     */
    public View getRoot() {
        return getRootView();
    }

    public static FragmentBankTransferBetweenAccountsFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, even when attachToParent is true, so the inflater returns
        // the layout's own root rather than parent, and that root is what bind casts. parent is
        // used only to build layout parameters. addView then attaches the root, and a null parent
        // with attachToParent true fails at that call.
        View root = inflater.inflate(R.layout.fragment_bank_transfer_between_accounts_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CoordinatorLayout getRootView() {
        return this.rootView;
    }

    /**
     * Parameter order follows bind's call exactly. Several parameters share a type (six TextViews,
     * three StateViews, three ErrorViews), so reordering only one side compiles yet wires fields
     * to the wrong views.
     */
    private FragmentBankTransferBetweenAccountsFormBinding(CoordinatorLayout rootView, Button actionButton, StateView actionStateView, TextInputEditText amountEditText, TextInputLayout amountInputLayout, AppBarLayout appBarLayout, ImageView changeAccounts, StateView executeStateView, TextView fromAccountBalance, TextView fromAccountTitle, ConstraintLayout fromLayout, TextView fromTextView, ErrorView limitsErrorView, StateView limitsStateView, NestedScrollView nestedScrollView, MaterialToolbar toolbar, ErrorView transferAntifraudErrorView, ErrorView transferErrorView, TextView whereAccountBalance, TextView whereAccountTitle, ConstraintLayout whereLayout, TextView whereTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionStateView = actionStateView;
        this.amountEditText = amountEditText;
        this.amountInputLayout = amountInputLayout;
        this.appBarLayout = appBarLayout;
        this.changeAccounts = changeAccounts;
        this.executeStateView = executeStateView;
        this.fromAccountBalance = fromAccountBalance;
        this.fromAccountTitle = fromAccountTitle;
        this.fromLayout = fromLayout;
        this.fromTextView = fromTextView;
        this.limitsErrorView = limitsErrorView;
        this.limitsStateView = limitsStateView;
        this.nestedScrollView = nestedScrollView;
        this.toolbar = toolbar;
        this.transferAntifraudErrorView = transferAntifraudErrorView;
        this.transferErrorView = transferErrorView;
        this.whereAccountBalance = whereAccountBalance;
        this.whereAccountTitle = whereAccountTitle;
        this.whereLayout = whereLayout;
        this.whereTextView = whereTextView;
    }

    /**
     * The nesting sets a strict search order. A lookup runs only after every earlier one returned
     * a view, and the first null drops straight to the exception at the end.
     */
    public static FragmentBankTransferBetweenAccountsFormBinding bind(View rootView) {
        String missingId;
        // id is reassigned before each lookup, so it always names the view currently being
        // searched for.
        int id = R.id.actionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.actionStateView;
            StateView actionStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
            if (actionStateView != null) {
                id = R.id.amountEditText;
                // The text field and its surrounding input layout are resolved by separate ids,
                // and both must be present.
                TextInputEditText amountEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (amountEditText != null) {
                    id = R.id.amountInputLayout;
                    TextInputLayout amountInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                    if (amountInputLayout != null) {
                        id = R.id.appBarLayout;
                        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                        if (appBarLayout != null) {
                            id = R.id.changeAccounts;
                            // The cast requires the view with this id to be an ImageView or a
                            // subclass of it.
                            ImageView changeAccounts = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (changeAccounts != null) {
                                id = R.id.executeStateView;
                                StateView executeStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
                                if (executeStateView != null) {
                                    id = R.id.fromAccountBalance;
                                    TextView fromAccountBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (fromAccountBalance != null) {
                                        id = R.id.fromAccountTitle;
                                        TextView fromAccountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (fromAccountTitle != null) {
                                            id = R.id.fromLayout;
                                            ConstraintLayout fromLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (fromLayout != null) {
                                                id = R.id.fromTextView;
                                                TextView fromTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (fromTextView != null) {
                                                    id = R.id.limitsErrorView;
                                                    ErrorView limitsErrorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
                                                    if (limitsErrorView != null) {
                                                        id = R.id.limitsStateView;
                                                        StateView limitsStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
                                                        if (limitsStateView != null) {
                                                            id = R.id.nestedScrollView;
                                                            // Casts run on whatever view carries the id. A view
                                                            // of a different class there makes the cast throw
                                                            // ClassCastException rather than reach the
                                                            // missing-view exception.
                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                            if (nestedScrollView != null) {
                                                                id = R.id.toolbar;
                                                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                                if (toolbar != null) {
                                                                    id = R.id.transferAntifraudErrorView;
                                                                    // The two transfer ErrorViews are looked up under
                                                                    // separate ids and both are required, so a layout
                                                                    // that has only one of them fails here or at the
                                                                    // next lookup.
                                                                    ErrorView transferAntifraudErrorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (transferAntifraudErrorView != null) {
                                                                        id = R.id.transferErrorView;
                                                                        ErrorView transferErrorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (transferErrorView != null) {
                                                                            id = R.id.whereAccountBalance;
                                                                            TextView whereAccountBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (whereAccountBalance != null) {
                                                                                id = R.id.whereAccountTitle;
                                                                                TextView whereAccountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (whereAccountTitle != null) {
                                                                                    id = R.id.whereLayout;
                                                                                    ConstraintLayout whereLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (whereLayout != null) {
                                                                                        id = R.id.whereTextView;
                                                                                        TextView whereTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (whereTextView != null) {
                                                                                            // All twenty-one children were found. The root cast
                                                                                            // throws ClassCastException unless the root given to
                                                                                            // bind is a CoordinatorLayout.
                                                                                            return new FragmentBankTransferBetweenAccountsFormBinding((CoordinatorLayout) rootView, actionButton, actionStateView, amountEditText, amountInputLayout, appBarLayout, changeAccounts, executeStateView, fromAccountBalance, fromAccountTitle, fromLayout, fromTextView, limitsErrorView, limitsStateView, nestedScrollView, toolbar, transferAntifraudErrorView, transferErrorView, whereAccountBalance, whereAccountTitle, whereLayout, whereTextView);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if limitsStateView is missing, the twelve lookups before it succeeded and id
        // was last set to R.id.limitsStateView. The message names that id, and nestedScrollView
        // and later ids are never searched. getResourceName gives the package:type/entry form of
        // the id.
        missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as a NullPointerException carrying the resource name rather than
        // returned, so no partly filled binding is ever produced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the views of R.layout.fragment_bank_transfer_credit_card_replenish_confirm in one object
 * with a public field per required child. Control runs from inflate, which builds the tree and may
 * add it to a parent, into bind, which resolves twenty-nine child views by id in a fixed order and
 * only then calls the private constructor with the root cast to CoordinatorLayout. A missing child
 * aborts construction with a NullPointerException naming its resource, so any instance returned
 * holds all twenty-nine references. The object keeps no other state and changes nothing after it
 * is built.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;
import ru.drarerex.bank.widgets.ErrorView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

public final class FragmentBankTransferCreditCardReplenishConfirmBinding {
    /**
     * Root of the inflated tree, kept private; getRoot returns it as a View and getCoordinatorRoot
     * with its concrete type.
     */
    private final CoordinatorLayout rootView;
    /**
     * Child fields are final and assigned only in the constructor, which bind calls only once
     * every lookup has returned non-null, so none of them is ever null.
     */
    public final Button actionButton;
    public final StateView actionStateView;
    /**
     * amountLayout, fromLayout and whereLayout are typed ConstraintLayout, so the views with those
     * ids must be ConstraintLayout instances or subclasses or bind's casts fail with
     * ClassCastException.
     */
    public final ConstraintLayout amountLayout;
    public final TextView amountTitle;
    public final TextView amountValue;
    public final AppBarLayout appBarLayout;
    /**
     * commissAmountValue is required like every other field: if its id is removed from the layout,
     * every bind call fails rather than leaving this one field empty.
     */
    public final TextView commissAmountValue;
    public final ImageView fromBankLogo;
    public final TextView fromBankName;
    public final ImageView fromCardBackground;
    public final TextView fromCardNumber;
    /**
     * The view with id fromCardView must be a CardView, since bind casts it to that type before
     * storing it here.
     */
    public final CardView fromCardView;
    public final ConstraintLayout fromLayout;
    public final ImageView fromPaySystemIcon;
    public final TextView fromTextView;
    public final TextView helperTextView;
    /**
     * metadataStateView and actionStateView are separate StateView references with distinct ids;
     * both must be present, and each is cast to StateView on its own.
     */
    public final StateView metadataStateView;
    /**
     * Despite its name, this is held as a plain ScrollView; the view with this id must be a
     * ScrollView or a subclass of it, or bind fails with ClassCastException.
     */
    public final ScrollView nestedScrollView;
    public final MaterialToolbar toolbar;
    /**
     * The two ErrorView references are looked up separately, transferAntifraudErrorView first, so
     * if both are missing the error names the antifraud id.
     */
    public final ErrorView transferAntifraudErrorView;
    public final ErrorView transferErrorView;
    /**
     * The eight where views are the last lookups in bind, so one of them missing is reported only
     * after all twenty-one earlier views have been found.
     */
    public final ImageView whereBankLogo;
    public final ImageView whereCardBackground;
    public final TextView whereCardBalance;
    public final TextView whereCardName;
    public final TextView whereCardNumber;
    public final ConstraintLayout whereLayout;
    public final ImageView wherePaySystemIcon;
    public final TextView whereTextView;

    /**
     * Many parameters share a type, such as the eleven TextView and six ImageView ones, so the
     * compiler cannot catch two of them swapped at the call in bind; the argument order has to
     * match the field order.
     */
    private FragmentBankTransferCreditCardReplenishConfirmBinding(CoordinatorLayout rootView, Button actionButton, StateView actionStateView, ConstraintLayout amountLayout, TextView amountTitle, TextView amountValue, AppBarLayout appBarLayout, TextView commissAmountValue, ImageView fromBankLogo, TextView fromBankName, ImageView fromCardBackground, TextView fromCardNumber, CardView fromCardView, ConstraintLayout fromLayout, ImageView fromPaySystemIcon, TextView fromTextView, TextView helperTextView, StateView metadataStateView, ScrollView nestedScrollView, MaterialToolbar toolbar, ErrorView transferAntifraudErrorView, ErrorView transferErrorView, ImageView whereBankLogo, ImageView whereCardBackground, TextView whereCardBalance, TextView whereCardName, TextView whereCardNumber, ConstraintLayout whereLayout, ImageView wherePaySystemIcon, TextView whereTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionStateView = actionStateView;
        this.amountLayout = amountLayout;
        this.amountTitle = amountTitle;
        this.amountValue = amountValue;
        this.appBarLayout = appBarLayout;
        this.commissAmountValue = commissAmountValue;
        this.fromBankLogo = fromBankLogo;
        this.fromBankName = fromBankName;
        this.fromCardBackground = fromCardBackground;
        this.fromCardNumber = fromCardNumber;
        this.fromCardView = fromCardView;
        this.fromLayout = fromLayout;
        this.fromPaySystemIcon = fromPaySystemIcon;
        this.fromTextView = fromTextView;
        this.helperTextView = helperTextView;
        this.metadataStateView = metadataStateView;
        this.nestedScrollView = nestedScrollView;
        this.toolbar = toolbar;
        this.transferAntifraudErrorView = transferAntifraudErrorView;
        this.transferErrorView = transferErrorView;
        this.whereBankLogo = whereBankLogo;
        this.whereCardBackground = whereCardBackground;
        this.whereCardBalance = whereCardBalance;
        this.whereCardName = whereCardName;
        this.whereCardNumber = whereCardNumber;
        this.whereLayout = whereLayout;
        this.wherePaySystemIcon = wherePaySystemIcon;
        this.whereTextView = whereTextView;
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
    public static FragmentBankTransferCreditCardReplenishConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true; otherwise parent.addView throws a
     * NullPointerException.
     */
    public static FragmentBankTransferCreditCardReplenishConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the layout root itself rather than the parent; a
        // given parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.fragment_bank_transfer_credit_card_replenish_confirm, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if bind then throws for a missing child, the
            // root stays in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up each required child in turn; the first missing one is reported by its resource name.
    public static FragmentBankTransferCreditCardReplenishConfirmBinding bind(View rootView) {
        // id is reassigned before each lookup, so on a null result it still holds the failing id;
        // with only actionStateView absent, id equals R.id.actionStateView when control falls
        // through to the throw.
        int id = R.id.actionButton;
        // Each cast assumes the view with this id has the declared type; a view of another type
        // fails with ClassCastException instead of the missing-view error.
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.actionStateView;
            StateView actionStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
            if (actionStateView != null) {
                id = R.id.amountLayout;
                ConstraintLayout amountLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (amountLayout != null) {
                    id = R.id.amountTitle;
                    // The chain stops at the first null: if amountTitle and whereLayout are both
                    // missing, the fourth lookup fails, id stays R.id.amountTitle, and whereLayout
                    // is never searched.
                    TextView amountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (amountTitle != null) {
                        id = R.id.amountValue;
                        TextView amountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (amountValue != null) {
                            id = R.id.appBarLayout;
                            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                            if (appBarLayout != null) {
                                id = R.id.commissAmountValue;
                                TextView commissAmountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (commissAmountValue != null) {
                                    id = R.id.fromBankLogo;
                                    ImageView fromBankLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (fromBankLogo != null) {
                                        id = R.id.fromBankName;
                                        TextView fromBankName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (fromBankName != null) {
                                            id = R.id.fromCardBackground;
                                            ImageView fromCardBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (fromCardBackground != null) {
                                                id = R.id.fromCardNumber;
                                                TextView fromCardNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (fromCardNumber != null) {
                                                    id = R.id.fromCardView;
                                                    // This lookup requires a CardView; any other view
                                                    // type under this id throws ClassCastException here,
                                                    // before the remaining lookups run.
                                                    CardView fromCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                    if (fromCardView != null) {
                                                        id = R.id.fromLayout;
                                                        ConstraintLayout fromLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (fromLayout != null) {
                                                            id = R.id.fromPaySystemIcon;
                                                            ImageView fromPaySystemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (fromPaySystemIcon != null) {
                                                                id = R.id.fromTextView;
                                                                TextView fromTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (fromTextView != null) {
                                                                    id = R.id.helperTextView;
                                                                    TextView helperTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (helperTextView != null) {
                                                                        id = R.id.metadataStateView;
                                                                        StateView metadataStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (metadataStateView != null) {
                                                                            id = R.id.nestedScrollView;
                                                                            ScrollView nestedScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (nestedScrollView != null) {
                                                                                id = R.id.toolbar;
                                                                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                                                if (toolbar != null) {
                                                                                    id = R.id.transferAntifraudErrorView;
                                                                                    // Looked up before transferErrorView, which decides
                                                                                    // which id the error names when both are absent.
                                                                                    ErrorView transferAntifraudErrorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (transferAntifraudErrorView != null) {
                                                                                        id = R.id.transferErrorView;
                                                                                        ErrorView transferErrorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (transferErrorView != null) {
                                                                                            // Start of the where group; reaching it means the
                                                                                            // twenty-one earlier views were all found and cast
                                                                                            // without error.
                                                                                            id = R.id.whereBankLogo;
                                                                                            ImageView whereBankLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (whereBankLogo != null) {
                                                                                                id = R.id.whereCardBackground;
                                                                                                ImageView whereCardBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (whereCardBackground != null) {
                                                                                                    id = R.id.whereCardBalance;
                                                                                                    TextView whereCardBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (whereCardBalance != null) {
                                                                                                        id = R.id.whereCardName;
                                                                                                        TextView whereCardName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (whereCardName != null) {
                                                                                                            id = R.id.whereCardNumber;
                                                                                                            TextView whereCardNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (whereCardNumber != null) {
                                                                                                                id = R.id.whereLayout;
                                                                                                                ConstraintLayout whereLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (whereLayout != null) {
                                                                                                                    id = R.id.wherePaySystemIcon;
                                                                                                                    ImageView wherePaySystemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (wherePaySystemIcon != null) {
                                                                                                                        id = R.id.whereTextView;
                                                                                                                        // Last lookup: with only whereTextView absent, all
                                                                                                                        // twenty-eight earlier ones succeed, id ends as
                                                                                                                        // R.id.whereTextView, and the thrown message names
                                                                                                                        // that view.
                                                                                                                        TextView whereTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (whereTextView != null) {
                                                                                                                            // The root is cast only after all twenty-nine
                                                                                                                            // children are found, so a layout whose root is not
                                                                                                                            // a CoordinatorLayout fails here with
                                                                                                                            // ClassCastException rather than earlier.
                                                                                                                            return new FragmentBankTransferCreditCardReplenishConfirmBinding((CoordinatorLayout) rootView, actionButton, actionStateView, amountLayout, amountTitle, amountValue, appBarLayout, commissAmountValue, fromBankLogo, fromBankName, fromCardBackground, fromCardNumber, fromCardView, fromLayout, fromPaySystemIcon, fromTextView, helperTextView, metadataStateView, nestedScrollView, toolbar, transferAntifraudErrorView, transferErrorView, whereBankLogo, whereCardBackground, whereCardBalance, whereCardName, whereCardNumber, whereLayout, wherePaySystemIcon, whereTextView);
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
        // A missing view surfaces as a plain NullPointerException whose message is the fixed
        // prefix followed by the resource name, so a caller that wants to handle it must catch
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the item_bank_credit_account_header layout: a ConstraintLayout root with 28 named
 * descendants, namely 15 TextViews, 7 ImageViews, 2 LinearLayouts and 4 ConstraintLayouts. Both
 * inflate overloads create the tree and pass it to bind, which looks each view up by id in a fixed
 * alphabetical order and, only when all are present, hands them to the private constructor. The
 * public final fields then give direct access to those views and never change after construction.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;

/**
 * Instances exist only through bind, since the constructor is private, so a binding always holds a
 * full set of non-null views.
 */
public final class ItemBankCreditAccountHeaderBinding {
    /**
     * The inflated root itself, not found by lookup but cast from the view given to bind.
     */
    private final ConstraintLayout rootView;

    /**
     * Declared field types must match the view classes in the layout: findChildViewById is
     * generic, so a mismatch throws ClassCastException at the assignment in bind rather than the
     * missing-view NullPointerException.
     */
    public final ConstraintLayout accountLayout;

    public final TextView advantageTitleTextView;

    public final ImageView arrowImageView;

    public final ImageView arrowRight2;

    public final TextView bonusesValueTextView;

    public final ConstraintLayout cashbackBanner;

    public final ImageView cashbackLogoImageView;

    public final TextView cashbackSubtitleTextView;

    public final TextView cashbackTitleTextView;

    public final LinearLayout contactBlock;

    public final TextView contactPhoneTextView;

    public final TextView creditAccountBalance;

    public final ImageView creditAccountImageView;

    public final TextView creditAccountSubtitle;

    public final TextView creditCardBalance;

    public final ImageView creditCardImageView;

    public final ConstraintLayout creditCardLayout;

    public final TextView creditCardNumberTextView;

    public final TextView creditCardSubtitle;

    public final TextView historyTitleTextView;

    public final ConstraintLayout installmentBanner;

    public final ImageView installmentLogoImageView;

    public final TextView installmentSubtitleTextView;

    public final TextView installmentTitleTextView;

    public final LinearLayout menuContainer;

    /**
     * Although named without a TextView suffix, minPayment, creditAccountBalance and the other
     * balance fields are TextViews; each field name is the id name unchanged.
     */
    public final TextView minPayment;

    public final TextView pastDuePrincipalAmountTextView;

    public final ImageView paymentSystemImageView;

    /**
     * With no parent, the root's layout_ attributes produce no LayoutParams until the view is
     * added to some container.
     */
    public static ItemBankCreditAccountHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same object as getRootView, typed only as View.
     */
    public View getRoot() {
        return getRootView();
    }

    public static ItemBankCreditAccountHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams matching the
        // parent's type without adding the view.
        View view = inflater.inflate(R.layout.item_bank_credit_account_header, parent, false);
        // attachToParent true needs a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after attaching, so when a view is missing the exception is thrown while the
        // new view already sits in the parent.
        return bind(view);
    }

    /**
     * Narrower-typed accessor for the root; getRoot delegates here.
     */
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Parameters follow the alphabetical order of the ids and are filled positionally by bind;
     * many neighbours share a type, so swapping two TextView arguments still compiles but binds
     * the wrong views.
     */
    private ItemBankCreditAccountHeaderBinding(ConstraintLayout rootView,
            ConstraintLayout accountLayout, TextView advantageTitleTextView,
            ImageView arrowImageView, ImageView arrowRight2, TextView bonusesValueTextView,
            ConstraintLayout cashbackBanner, ImageView cashbackLogoImageView,
            TextView cashbackSubtitleTextView, TextView cashbackTitleTextView,
            LinearLayout contactBlock, TextView contactPhoneTextView, TextView creditAccountBalance,
            ImageView creditAccountImageView, TextView creditAccountSubtitle,
            TextView creditCardBalance, ImageView creditCardImageView,
            ConstraintLayout creditCardLayout, TextView creditCardNumberTextView,
            TextView creditCardSubtitle, TextView historyTitleTextView,
            ConstraintLayout installmentBanner, ImageView installmentLogoImageView,
            TextView installmentSubtitleTextView, TextView installmentTitleTextView,
            LinearLayout menuContainer, TextView minPayment,
            TextView pastDuePrincipalAmountTextView, ImageView paymentSystemImageView) {
        // The values are stored as passed; bind has already ensured every argument is non-null.
        this.rootView = rootView;
        this.accountLayout = accountLayout;
        this.advantageTitleTextView = advantageTitleTextView;
        this.arrowImageView = arrowImageView;
        this.arrowRight2 = arrowRight2;
        this.bonusesValueTextView = bonusesValueTextView;
        this.cashbackBanner = cashbackBanner;
        this.cashbackLogoImageView = cashbackLogoImageView;
        this.cashbackSubtitleTextView = cashbackSubtitleTextView;
        this.cashbackTitleTextView = cashbackTitleTextView;
        this.contactBlock = contactBlock;
        this.contactPhoneTextView = contactPhoneTextView;
        this.creditAccountBalance = creditAccountBalance;
        this.creditAccountImageView = creditAccountImageView;
        this.creditAccountSubtitle = creditAccountSubtitle;
        this.creditCardBalance = creditCardBalance;
        this.creditCardImageView = creditCardImageView;
        this.creditCardLayout = creditCardLayout;
        this.creditCardNumberTextView = creditCardNumberTextView;
        this.creditCardSubtitle = creditCardSubtitle;
        this.historyTitleTextView = historyTitleTextView;
        this.installmentBanner = installmentBanner;
        this.installmentLogoImageView = installmentLogoImageView;
        this.installmentSubtitleTextView = installmentSubtitleTextView;
        this.installmentTitleTextView = installmentTitleTextView;
        this.menuContainer = menuContainer;
        this.minPayment = minPayment;
        this.pastDuePrincipalAmountTextView = pastDuePrincipalAmountTextView;
        this.paymentSystemImageView = paymentSystemImageView;
    }

    /**
     * The label block and the shared id variable form the error path: id is overwritten before
     * each lookup, so when a lookup returns null it still names that view. view must be non-null,
     * since the failure path calls view.getResources().
     */
    public static ItemBankCreditAccountHeaderBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.accountLayout;
            // findChildViewById searches below the root for the id and returns null when nothing
            // matches, which drives every nested check that follows.
            ConstraintLayout accountLayout = ViewBindings.findChildViewById(view, id);
            if (accountLayout != null) {
                id = R.id.advantageTitleTextView;
                TextView advantageTitleTextView = ViewBindings.findChildViewById(view, id);
                if (advantageTitleTextView != null) {
                    id = R.id.arrowImageView;
                    ImageView arrowImageView = ViewBindings.findChildViewById(view, id);
                    if (arrowImageView != null) {
                        id = R.id.arrowRight2;
                        ImageView arrowRight2 = ViewBindings.findChildViewById(view, id);
                        if (arrowRight2 != null) {
                            id = R.id.bonusesValueTextView;
                            TextView bonusesValueTextView = ViewBindings.findChildViewById(view, id);
                            if (bonusesValueTextView != null) {
                                id = R.id.cashbackBanner;
                                // Each further lookup runs only when all earlier ones succeeded,
                                // so if both arrowRight2 and minPayment are absent, only
                                // arrowRight2 is reported.
                                ConstraintLayout cashbackBanner = ViewBindings.findChildViewById(view, id);
                                if (cashbackBanner != null) {
                                    id = R.id.cashbackLogoImageView;
                                    ImageView cashbackLogoImageView = ViewBindings.findChildViewById(view, id);
                                    if (cashbackLogoImageView != null) {
                                        id = R.id.cashbackSubtitleTextView;
                                        TextView cashbackSubtitleTextView = ViewBindings.findChildViewById(view, id);
                                        if (cashbackSubtitleTextView != null) {
                                            id = R.id.cashbackTitleTextView;
                                            TextView cashbackTitleTextView = ViewBindings.findChildViewById(view, id);
                                            if (cashbackTitleTextView != null) {
                                                id = R.id.contactBlock;
                                                // Here the generic result is cast to LinearLayout; a
                                                // view of another class carrying this id throws
                                                // ClassCastException on this line.
                                                LinearLayout contactBlock = ViewBindings.findChildViewById(view, id);
                                                if (contactBlock != null) {
                                                    id = R.id.contactPhoneTextView;
                                                    TextView contactPhoneTextView = ViewBindings.findChildViewById(view, id);
                                                    if (contactPhoneTextView != null) {
                                                        id = R.id.creditAccountBalance;
                                                        TextView creditAccountBalance = ViewBindings.findChildViewById(view, id);
                                                        if (creditAccountBalance != null) {
                                                            id = R.id.creditAccountImageView;
                                                            ImageView creditAccountImageView = ViewBindings.findChildViewById(view, id);
                                                            if (creditAccountImageView != null) {
                                                                id = R.id.creditAccountSubtitle;
                                                                TextView creditAccountSubtitle = ViewBindings.findChildViewById(view, id);
                                                                if (creditAccountSubtitle != null) {
                                                                    id = R.id.creditCardBalance;
                                                                    TextView creditCardBalance = ViewBindings.findChildViewById(view, id);
                                                                    if (creditCardBalance != null) {
                                                                        id = R.id.creditCardImageView;
                                                                        ImageView creditCardImageView = ViewBindings.findChildViewById(view, id);
                                                                        if (creditCardImageView != null) {
                                                                            id = R.id.creditCardLayout;
                                                                            ConstraintLayout creditCardLayout = ViewBindings.findChildViewById(view, id);
                                                                            if (creditCardLayout != null) {
                                                                                id = R.id.creditCardNumberTextView;
                                                                                TextView creditCardNumberTextView = ViewBindings.findChildViewById(view, id);
                                                                                if (creditCardNumberTextView != null) {
                                                                                    id = R.id.creditCardSubtitle;
                                                                                    TextView creditCardSubtitle = ViewBindings.findChildViewById(view, id);
                                                                                    if (creditCardSubtitle != null) {
                                                                                        id = R.id.historyTitleTextView;
                                                                                        TextView historyTitleTextView = ViewBindings.findChildViewById(view, id);
                                                                                        if (historyTitleTextView != null) {
                                                                                            id = R.id.installmentBanner;
                                                                                            // Like accountLayout, cashbackBanner and
                                                                                            // creditCardLayout, this lookup must yield a
                                                                                            // ConstraintLayout, not merely any container.
                                                                                            ConstraintLayout installmentBanner = ViewBindings.findChildViewById(view, id);
                                                                                            if (installmentBanner != null) {
                                                                                                id = R.id.installmentLogoImageView;
                                                                                                ImageView installmentLogoImageView = ViewBindings.findChildViewById(view, id);
                                                                                                if (installmentLogoImageView != null) {
                                                                                                    id = R.id.installmentSubtitleTextView;
                                                                                                    TextView installmentSubtitleTextView = ViewBindings.findChildViewById(view, id);
                                                                                                    if (installmentSubtitleTextView != null) {
                                                                                                        id = R.id.installmentTitleTextView;
                                                                                                        TextView installmentTitleTextView = ViewBindings.findChildViewById(view, id);
                                                                                                        if (installmentTitleTextView != null) {
                                                                                                            id = R.id.menuContainer;
                                                                                                            LinearLayout menuContainer = ViewBindings.findChildViewById(view, id);
                                                                                                            if (menuContainer != null) {
                                                                                                                id = R.id.minPayment;
                                                                                                                TextView minPayment = ViewBindings.findChildViewById(view, id);
                                                                                                                if (minPayment != null) {
                                                                                                                    id = R.id.pastDuePrincipalAmountTextView;
                                                                                                                    TextView pastDuePrincipalAmountTextView = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (pastDuePrincipalAmountTextView != null) {
                                                                                                                        id = R.id.paymentSystemImageView;
                                                                                                                        // The 28th and last lookup; only its success leads
                                                                                                                        // to building the binding.
                                                                                                                        ImageView paymentSystemImageView = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (paymentSystemImageView != null) {
                                                                                                                            // The root is cast to ConstraintLayout only now, so
                                                                                                                            // a ViewGroup root of another class fails with
                                                                                                                            // ClassCastException after all 28 children were
                                                                                                                            // found.
                                                                                                                            return new ItemBankCreditAccountHeaderBinding((ConstraintLayout) view, accountLayout, advantageTitleTextView, arrowImageView, arrowRight2, bonusesValueTextView, cashbackBanner, cashbackLogoImageView, cashbackSubtitleTextView, cashbackTitleTextView, contactBlock, contactPhoneTextView, creditAccountBalance, creditAccountImageView, creditAccountSubtitle, creditCardBalance, creditCardImageView, creditCardLayout, creditCardNumberTextView, creditCardSubtitle, historyTitleTextView, installmentBanner, installmentLogoImageView, installmentSubtitleTextView, installmentTitleTextView, menuContainer, minPayment, pastDuePrincipalAmountTextView, paymentSystemImageView);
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
            // Reached only after a null lookup, since a full set of views returns from inside the
            // nest.
            break missingId;
        }
        // Builds the message from the resource name of id in package:type/entry form; with
        // contactBlock absent, for example, it ends in id/contactBlock.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

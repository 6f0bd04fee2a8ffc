/*
 * Holds typed references to the views of the credit card replenish form layout, so callers reach
 * them through fields instead of repeated id lookups. A caller either inflates the layout through
 * one of the inflate methods or passes an already inflated root to bind. Both paths end in bind,
 * which resolves all thirty-three child views by id and only then calls the private constructor.
 * If any view is absent, bind throws before an instance exists, so an instance never holds a null
 * view. The root must be a CoordinatorLayout, and getRoot and getRootLayout return it.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.drarerex.bank.R;
import ru.drarerex.bank.widgets.ErrorView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

public final class FragmentBankTransferCreditCardReplenishFormBinding {

    /**
     * Kept private and reached only through getRoot or getRootLayout. It is the same object that
     * was passed to bind, cast to CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    /**
     * Every public field is final and set once by the constructor. Because bind constructs only
     * after each lookup succeeded, none of them is null on a returned instance.
     */
    public final Button actionButton;

    public final StateView actionStateView;

    /**
     * The edit text and its TextInputLayout are found by separate ids rather than one being taken
     * from the other. Both ids must exist in the layout, and the same pairing holds for the cvc,
     * expire and number fields.
     */
    public final TextInputEditText amountEditText;

    public final TextInputLayout amountInputLayout;

    public final AppBarLayout appBarLayout;

    public final ImageView bankLogoImageView;

    /**
     * A ConstraintLayout Barrier is held like any other view here, so the layout must declare it
     * with this id for bind to succeed even if callers never touch it.
     */
    public final Barrier barrier;

    public final TextView cardErrorTextView;

    public final ImageView cardImageView;

    public final TextInputEditText cvcEditText;

    public final TextInputLayout cvcInputLayout;

    public final TextInputEditText expireEditText;

    public final TextInputLayout expireInputLayout;

    public final ConstraintLayout fromLayout;

    public final TextView fromTextView;

    public final ImageView gorodLogoImageView;

    public final ImageView gradientImageView;

    public final TextView helperTextView;

    /**
     * limitsErrorView, transferAntifraudErrorView and transferErrorView share the ErrorView type
     * and are told apart only by their ids, so which view lands in which field depends entirely on
     * the ids in the layout.
     */
    public final ErrorView limitsErrorView;

    /**
     * actionStateView and metadataStateView are both StateView instances. As with the error views,
     * only the id decides which field each one fills.
     */
    public final StateView metadataStateView;

    public final TextInputEditText numberEditText;

    public final TextInputLayout numberInputLayout;

    public final ImageView paySystemIcon;

    public final TextView payerErrorTextView;

    public final ScrollView scrollView;

    public final MaterialToolbar toolbar;

    public final ErrorView transferAntifraudErrorView;

    public final ErrorView transferErrorView;

    public final TextView whereCardBalance;

    public final TextView whereCardNumber;

    public final CardView whereCardView;

    public final ConstraintLayout whereLayout;

    public final TextView whereTextView;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * a non-null view found under rootView. Arguments are stored one to one into the fields of the
     * same name.
     */
    private FragmentBankTransferCreditCardReplenishFormBinding(
            CoordinatorLayout rootView,
            Button actionButton,
            StateView actionStateView,
            TextInputEditText amountEditText,
            TextInputLayout amountInputLayout,
            AppBarLayout appBarLayout,
            ImageView bankLogoImageView,
            Barrier barrier,
            TextView cardErrorTextView,
            ImageView cardImageView,
            TextInputEditText cvcEditText,
            TextInputLayout cvcInputLayout,
            TextInputEditText expireEditText,
            TextInputLayout expireInputLayout,
            ConstraintLayout fromLayout,
            TextView fromTextView,
            ImageView gorodLogoImageView,
            ImageView gradientImageView,
            TextView helperTextView,
            ErrorView limitsErrorView,
            StateView metadataStateView,
            TextInputEditText numberEditText,
            TextInputLayout numberInputLayout,
            ImageView paySystemIcon,
            TextView payerErrorTextView,
            ScrollView scrollView,
            MaterialToolbar toolbar,
            ErrorView transferAntifraudErrorView,
            ErrorView transferErrorView,
            TextView whereCardBalance,
            TextView whereCardNumber,
            CardView whereCardView,
            ConstraintLayout whereLayout,
            TextView whereTextView
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionStateView = actionStateView;
        this.amountEditText = amountEditText;
        this.amountInputLayout = amountInputLayout;
        this.appBarLayout = appBarLayout;
        this.bankLogoImageView = bankLogoImageView;
        this.barrier = barrier;
        this.cardErrorTextView = cardErrorTextView;
        this.cardImageView = cardImageView;
        this.cvcEditText = cvcEditText;
        this.cvcInputLayout = cvcInputLayout;
        this.expireEditText = expireEditText;
        this.expireInputLayout = expireInputLayout;
        this.fromLayout = fromLayout;
        this.fromTextView = fromTextView;
        this.gorodLogoImageView = gorodLogoImageView;
        this.gradientImageView = gradientImageView;
        this.helperTextView = helperTextView;
        this.limitsErrorView = limitsErrorView;
        this.metadataStateView = metadataStateView;
        this.numberEditText = numberEditText;
        this.numberInputLayout = numberInputLayout;
        this.paySystemIcon = paySystemIcon;
        this.payerErrorTextView = payerErrorTextView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.transferAntifraudErrorView = transferAntifraudErrorView;
        this.transferErrorView = transferErrorView;
        this.whereCardBalance = whereCardBalance;
        this.whereCardNumber = whereCardNumber;
        this.whereCardView = whereCardView;
        this.whereLayout = whereLayout;
        this.whereTextView = whereTextView;
    }

    /**
     * Returns the root typed as a plain View. It delegates to getRootLayout, so both accessors
     * always give the same object.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public CoordinatorLayout getRootLayout() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root therefore gets no layout parameters from a container and
     * is not attached anywhere; this is the same as calling the three-argument form with null and
     * false.
     */
    public static FragmentBankTransferCreditCardReplenishFormBinding inflate(
            LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent needs a non-null parent, because addView is called on it
     * directly with no null check.
     */
    public static FragmentBankTransferCreditCardReplenishFormBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation always passes false for attaching, and the parent only supplies layout
        // parameters for the root. Attaching afterwards with addView keeps the new root, not the
        // parent, as the view that gets bound. For example, with attachToParent true, getRoot on
        // the result is the freshly added CoordinatorLayout, not parent.
        View root = inflater.inflate(R.layout.fragment_bank_transfer_credit_card_replenish_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the attach. If a view is missing, the exception is thrown while the
        // root is already a child of parent.
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout. Views are looked up one at a time in a
     * fixed order, and the first absent one stops the search. If several are missing, the
     * exception names only the first.
     */
    public static FragmentBankTransferCreditCardReplenishFormBinding bind(View rootView) {
        // Each lookup stores its id first so that a missing view can be named in the exception.
        int id;
        // Break leaves the labeled block only when a lookup returns null. The sole normal exit is
        // the return at its end, so the code after the block runs only on failure.
        missingId: {
            id = R.id.actionButton;
            // findChildViewById searches the views below rootView and yields null when none has
            // the id. Every null check that follows relies on that.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.actionStateView;
            StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
            if (actionStateView == null) {
                break missingId;
            }

            id = R.id.amountEditText;
            TextInputEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
            if (amountEditText == null) {
                break missingId;
            }

            id = R.id.amountInputLayout;
            TextInputLayout amountInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountInputLayout == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.bankLogoImageView;
            ImageView bankLogoImageView = ViewBindings.findChildViewById(rootView, id);
            if (bankLogoImageView == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.cardErrorTextView;
            TextView cardErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (cardErrorTextView == null) {
                break missingId;
            }

            id = R.id.cardImageView;
            ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
            if (cardImageView == null) {
                break missingId;
            }

            id = R.id.cvcEditText;
            TextInputEditText cvcEditText = ViewBindings.findChildViewById(rootView, id);
            if (cvcEditText == null) {
                break missingId;
            }

            id = R.id.cvcInputLayout;
            TextInputLayout cvcInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (cvcInputLayout == null) {
                break missingId;
            }

            id = R.id.expireEditText;
            TextInputEditText expireEditText = ViewBindings.findChildViewById(rootView, id);
            if (expireEditText == null) {
                break missingId;
            }

            id = R.id.expireInputLayout;
            TextInputLayout expireInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (expireInputLayout == null) {
                break missingId;
            }

            id = R.id.fromLayout;
            ConstraintLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
            if (fromLayout == null) {
                break missingId;
            }

            id = R.id.fromTextView;
            TextView fromTextView = ViewBindings.findChildViewById(rootView, id);
            if (fromTextView == null) {
                break missingId;
            }

            id = R.id.gorodLogoImageView;
            ImageView gorodLogoImageView = ViewBindings.findChildViewById(rootView, id);
            if (gorodLogoImageView == null) {
                break missingId;
            }

            id = R.id.gradientImageView;
            ImageView gradientImageView = ViewBindings.findChildViewById(rootView, id);
            if (gradientImageView == null) {
                break missingId;
            }

            id = R.id.helperTextView;
            TextView helperTextView = ViewBindings.findChildViewById(rootView, id);
            if (helperTextView == null) {
                break missingId;
            }

            id = R.id.limitsErrorView;
            ErrorView limitsErrorView = ViewBindings.findChildViewById(rootView, id);
            if (limitsErrorView == null) {
                break missingId;
            }

            id = R.id.metadataStateView;
            StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
            if (metadataStateView == null) {
                break missingId;
            }

            id = R.id.numberEditText;
            TextInputEditText numberEditText = ViewBindings.findChildViewById(rootView, id);
            if (numberEditText == null) {
                break missingId;
            }

            id = R.id.numberInputLayout;
            TextInputLayout numberInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (numberInputLayout == null) {
                break missingId;
            }

            id = R.id.paySystemIcon;
            ImageView paySystemIcon = ViewBindings.findChildViewById(rootView, id);
            if (paySystemIcon == null) {
                break missingId;
            }

            id = R.id.payerErrorTextView;
            TextView payerErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (payerErrorTextView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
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

            id = R.id.whereCardBalance;
            TextView whereCardBalance = ViewBindings.findChildViewById(rootView, id);
            if (whereCardBalance == null) {
                break missingId;
            }

            id = R.id.whereCardNumber;
            TextView whereCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (whereCardNumber == null) {
                break missingId;
            }

            id = R.id.whereCardView;
            CardView whereCardView = ViewBindings.findChildViewById(rootView, id);
            if (whereCardView == null) {
                break missingId;
            }

            id = R.id.whereLayout;
            ConstraintLayout whereLayout = ViewBindings.findChildViewById(rootView, id);
            if (whereLayout == null) {
                break missingId;
            }

            id = R.id.whereTextView;
            TextView whereTextView = ViewBindings.findChildViewById(rootView, id);
            if (whereTextView == null) {
                break missingId;
            }

            // The cast requires the root to be a CoordinatorLayout. A root of another type can
            // pass all thirty-three lookups and still fail here with a ClassCastException instead
            // of the missing-view message.
            return new FragmentBankTransferCreditCardReplenishFormBinding((CoordinatorLayout) rootView, actionButton,
                    actionStateView, amountEditText, amountInputLayout, appBarLayout, bankLogoImageView, barrier,
                    cardErrorTextView, cardImageView, cvcEditText, cvcInputLayout, expireEditText, expireInputLayout,
                    fromLayout, fromTextView, gorodLogoImageView, gradientImageView, helperTextView, limitsErrorView,
                    metadataStateView, numberEditText, numberInputLayout, paySystemIcon, payerErrorTextView,
                    scrollView, toolbar, transferAntifraudErrorView, transferErrorView, whereCardBalance,
                    whereCardNumber, whereCardView, whereLayout, whereTextView);
        }
        // id still holds the value assigned just before the failing lookup, so getResourceName
        // turns that integer into its resource name. For example, a missing whereTextView is
        // reported by name rather than as a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is created on this path. The message is the fixed prefix joined with the
        // resolved name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_market_payment layout, which is the largest binding here: fifteen public view
 * fields under a ConstraintLayout root, including an ExpandableLayout and a FrameLayout purchase
 * action area. Inflate builds the tree and calls bind. Bind resolves fourteen children by id in a
 * fixed order and reuses the root itself as mainLayout, so no lookup is done for that field. If
 * every lookup succeeds, the private constructor stores the references. If any lookup fails, a
 * NullPointerException reports the first missing id. The binding holds no mutable state, so each
 * inflated payment item needs its own instance.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cachapa.expandablelayout.ExpandableLayout;

import ru.drarerex.market.R;

public final class ItemMarketPaymentBinding implements ViewBinding {
    /**
     * This is the root from bind, and getRoot returns it. mainLayout refers to the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view under this id is typed as a TextView, so callers get TextView methods, not Button
     * ones.
     */
    @NonNull
    public final TextView actionButton;

    @NonNull
    public final ImageView avatarImageView;

    @NonNull
    public final TextView balanceTextView;

    @NonNull
    public final TextView bonusesTextView;

    @NonNull
    public final ImageView delimiter;

    @NonNull
    public final TextView expandTitleTextView;

    @NonNull
    public final ExpandableLayout expandableLayout;

    /**
     * This field is never looked up by id, because bind fills it with the root view. Changes made
     * through it are therefore changes to getRoot().
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ImageView primaryPriceFirstIcon;

    @NonNull
    public final ImageView primaryPricePlus;

    @NonNull
    public final ImageView primaryPriceSecondIcon;

    @NonNull
    public final FrameLayout purchaseActionLayout;

    @NonNull
    public final TextView purchaseBonusesLabel;

    @NonNull
    public final TextView secondaryPriceTextView;

    @NonNull
    public final TextView subtitleTextView;

    /**
     * This constructor is reached only from bind, with the root passed twice: once as rootView and
     * once as mainLayout.
     */
    private ItemMarketPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionButton,
            @NonNull ImageView avatarImageView, @NonNull TextView balanceTextView,
            @NonNull TextView bonusesTextView, @NonNull ImageView delimiter,
            @NonNull TextView expandTitleTextView, @NonNull ExpandableLayout expandableLayout,
            @NonNull ConstraintLayout mainLayout, @NonNull ImageView primaryPriceFirstIcon,
            @NonNull ImageView primaryPricePlus, @NonNull ImageView primaryPriceSecondIcon,
            @NonNull FrameLayout purchaseActionLayout, @NonNull TextView purchaseBonusesLabel,
            @NonNull TextView secondaryPriceTextView, @NonNull TextView subtitleTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.avatarImageView = avatarImageView;
        this.balanceTextView = balanceTextView;
        this.bonusesTextView = bonusesTextView;
        this.delimiter = delimiter;
        this.expandTitleTextView = expandTitleTextView;
        this.expandableLayout = expandableLayout;
        this.mainLayout = mainLayout;
        this.primaryPriceFirstIcon = primaryPriceFirstIcon;
        this.primaryPricePlus = primaryPricePlus;
        this.primaryPriceSecondIcon = primaryPriceSecondIcon;
        this.purchaseActionLayout = purchaseActionLayout;
        this.purchaseBonusesLabel = purchaseBonusesLabel;
        this.secondaryPriceTextView = secondaryPriceTextView;
        this.subtitleTextView = subtitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is not attached, and it gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; the addView call below does that. This means a
        // null parent with attachToParent true throws at addView, not inside the inflater.
        View root = inflater.inflate(R.layout.item_market_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarketPaymentBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // Fourteen lookups run in field order from actionButton to subtitleTextView. Since id is
        // set before each search, a break leaves id on the failing view. For example, if delimiter
        // is missing, id is R.id.delimiter, and expandTitleTextView onward are skipped.
        missingId: {
            id = R.id.actionButton;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.avatarImageView;
            ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (avatarImageView == null) {
                break missingId;
            }

            id = R.id.balanceTextView;
            TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (balanceTextView == null) {
                break missingId;
            }

            id = R.id.bonusesTextView;
            TextView bonusesTextView = ViewBindings.findChildViewById(rootView, id);
            if (bonusesTextView == null) {
                break missingId;
            }

            id = R.id.delimiter;
            ImageView delimiter = ViewBindings.findChildViewById(rootView, id);
            if (delimiter == null) {
                break missingId;
            }

            id = R.id.expandTitleTextView;
            TextView expandTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (expandTitleTextView == null) {
                break missingId;
            }

            id = R.id.expandableLayout;
            ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandableLayout == null) {
                break missingId;
            }

            // The root stands in for mainLayout without a search. This cast runs after the first
            // seven lookups, so a root that is not a ConstraintLayout throws ClassCastException
            // here rather than later.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            // The three primary price images are looked up as ImageViews in a row: the first icon,
            // the plus sign, then the second icon.
            id = R.id.primaryPriceFirstIcon;
            ImageView primaryPriceFirstIcon = ViewBindings.findChildViewById(rootView, id);
            if (primaryPriceFirstIcon == null) {
                break missingId;
            }

            id = R.id.primaryPricePlus;
            ImageView primaryPricePlus = ViewBindings.findChildViewById(rootView, id);
            if (primaryPricePlus == null) {
                break missingId;
            }

            id = R.id.primaryPriceSecondIcon;
            ImageView primaryPriceSecondIcon = ViewBindings.findChildViewById(rootView, id);
            if (primaryPriceSecondIcon == null) {
                break missingId;
            }

            id = R.id.purchaseActionLayout;
            FrameLayout purchaseActionLayout = ViewBindings.findChildViewById(rootView, id);
            if (purchaseActionLayout == null) {
                break missingId;
            }

            id = R.id.purchaseBonusesLabel;
            TextView purchaseBonusesLabel = ViewBindings.findChildViewById(rootView, id);
            if (purchaseBonusesLabel == null) {
                break missingId;
            }

            id = R.id.secondaryPriceTextView;
            TextView secondaryPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryPriceTextView == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            // The root is cast again for rootView, so rootView and mainLayout are one object under
            // two fields.
            return new ItemMarketPaymentBinding((ConstraintLayout) rootView, actionButton,
                    avatarImageView, balanceTextView, bonusesTextView, delimiter,
                    expandTitleTextView, expandableLayout, mainLayout, primaryPriceFirstIcon,
                    primaryPricePlus, primaryPriceSecondIcon, purchaseActionLayout,
                    purchaseBonusesLabel, secondaryPriceTextView, subtitleTextView);
        }
        // getResourceName turns the int id into a readable name, such as one ending in
        // id/subtitleTextView, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a Kupikupon step layout whose root is a LinearLayout. It holds an action TextView, an
 * avatar image, balance and coast text, a title, a lowBalanceLayout group and a purchase bonuses
 * label. inflate builds the tree and hands its root to bind. bind finds all seven children in
 * declaration order and builds the binding only when every one is present, so callers can use each
 * field without a null check.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketKupikuponStepInvisibleBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Declared and looked up as a TextView, so the layout's view with this id must be a TextView
     * or a subclass of it, or the assignment in bind throws ClassCastException.
     */
    public final TextView actionButton;

    public final ImageView avatarImageView;

    public final TextView balanceTextView;

    public final TextView coastTextView;

    public final TextView invisibleItemTitleTextView;

    /**
     * A LinearLayout child found by id, distinct from the root even though both have the same
     * type.
     */
    public final LinearLayout lowBalanceLayout;

    public final TextView purchaseBonusesLabel;

    private ItemMarketKupikuponStepInvisibleBinding(LinearLayout rootView, TextView actionButton,
            ImageView avatarImageView, TextView balanceTextView, TextView coastTextView,
            TextView invisibleItemTitleTextView, LinearLayout lowBalanceLayout,
            TextView purchaseBonusesLabel) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.avatarImageView = avatarImageView;
        this.balanceTextView = balanceTextView;
        this.coastTextView = coastTextView;
        this.invisibleItemTitleTextView = invisibleItemTitleTextView;
        this.lowBalanceLayout = lowBalanceLayout;
        this.purchaseBonusesLabel = purchaseBonusesLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMarketKupikuponStepInvisibleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMarketKupikuponStepInvisibleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching during inflation is off and addView is called by hand, so bind always gets
        // this layout's own root; with attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.item_market_kupikupon_step_invisible, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMarketKupikuponStepInvisibleBinding bind(View rootView) {
        // On a missing child, id holds the id of that child when the block is left.
        int id;
        missingId: {
            // Lookups run in the order actionButton, avatarImageView, balanceTextView,
            // coastTextView, invisibleItemTitleTextView, lowBalanceLayout, purchaseBonusesLabel.
            // For example, a layout lacking only lowBalanceLayout passes five checks and breaks at
            // the sixth, so the message names lowBalanceLayout.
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

            id = R.id.coastTextView;
            TextView coastTextView = ViewBindings.findChildViewById(rootView, id);
            if (coastTextView == null) {
                break missingId;
            }

            id = R.id.invisibleItemTitleTextView;
            TextView invisibleItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (invisibleItemTitleTextView == null) {
                break missingId;
            }

            id = R.id.lowBalanceLayout;
            LinearLayout lowBalanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (lowBalanceLayout == null) {
                break missingId;
            }

            id = R.id.purchaseBonusesLabel;
            TextView purchaseBonusesLabel = ViewBindings.findChildViewById(rootView, id);
            if (purchaseBonusesLabel == null) {
                break missingId;
            }

            // The root cast comes last; a root that is not a LinearLayout throws
            // ClassCastException only after all seven children were found.
            return new ItemMarketKupikuponStepInvisibleBinding((LinearLayout) rootView, actionButton,
                    avatarImageView, balanceTextView, coastTextView, invisibleItemTitleTextView,
                    lowBalanceLayout, purchaseBonusesLabel);
        }
        // Only a break reaches this line, so id always belongs to the check that failed and never
        // to one that passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

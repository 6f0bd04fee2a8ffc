/*
 * Binds the item_home_wallet_card layout, a CardView root with four ImageViews and three
 * TextViews. Callers inflate through either inflate overload, which hands the new view to bind, or
 * call bind on a view they already hold. bind resolves all seven children in a fixed order before
 * the private constructor runs, so every public field of a returned binding is non-null. getRoot
 * and getRoot_2 return the same CardView, typed as View and as CardView.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.home.R;

public final class ItemHomeWalletCardBinding {
    public final ImageView addImageView;
    public final ImageView backgroundImageView;
    public final TextView balanceTextView;
    public final ImageView logoImageView;
    public final TextView nameTextView;
    public final ImageView paymentSystemImageView;
    /**
     * The root is kept private and read only through getRoot or getRoot_2.
     */
    private final CardView rootView;
    public final TextView stateTextView;

    public static ItemHomeWalletCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }
    
    /**
     * Inflates with attachToRoot false so the inflater returns the card itself, then adds it to
     * viewGroup only when z is true; viewGroup must be non-null in that case.
     */
    public static ItemHomeWalletCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_home_wallet_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public CardView getRoot_2() {
        return this.rootView;
    }

    private ItemHomeWalletCardBinding(CardView cardView, ImageView addImageView, ImageView backgroundImageView, TextView balanceTextView, ImageView logoImageView, TextView nameTextView, ImageView paymentSystemImageView, TextView stateTextView) {
        this.rootView = cardView;
        this.addImageView = addImageView;
        this.backgroundImageView = backgroundImageView;
        this.balanceTextView = balanceTextView;
        this.logoImageView = logoImageView;
        this.nameTextView = nameTextView;
        this.paymentSystemImageView = paymentSystemImageView;
        this.stateTextView = stateTextView;
    }

    /**
     * Checks addImageView, backgroundImageView, balanceTextView, logoImageView, nameTextView,
     * paymentSystemImageView and stateTextView in that order, stopping at the first miss. id is
     * overwritten before each lookup, so if only logoImageView is absent, the message names
     * logoImageView and the last three are never searched.
     */
    public static ItemHomeWalletCardBinding bind(View view) {
        int id = R.id.addImageView;
        ImageView addImageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (addImageView != null) {
            id = R.id.backgroundImageView;
            ImageView backgroundImageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backgroundImageView != null) {
                id = R.id.balanceTextView;
                TextView balanceTextView = (TextView) ViewBindings.findChildViewById(view, id);
                if (balanceTextView != null) {
                    id = R.id.logoImageView;
                    ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (logoImageView != null) {
                        id = R.id.nameTextView;
                        TextView nameTextView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (nameTextView != null) {
                            id = R.id.paymentSystemImageView;
                            ImageView paymentSystemImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (paymentSystemImageView != null) {
                                id = R.id.stateTextView;
                                TextView stateTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (stateTextView != null) {
                                    // The root is cast to CardView without a check, so any other
                                    // root type throws ClassCastException even when all seven
                                    // children exist.
                                    return new ItemHomeWalletCardBinding((CardView) view, addImageView, backgroundImageView, balanceTextView, logoImageView, nameTextView, paymentSystemImageView, stateTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message joins a fixed prefix with the full resource name of the id that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

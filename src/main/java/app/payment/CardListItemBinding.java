/*
 * View binding for a wallet row. bind looks up four required children by id under a
 * ConstraintLayout root and builds the binding. If a child is absent, it fails with a
 * NullPointerException that names the first view it could not find. getRoot returns the root
 * layout.
 */
package app.payment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spay.sdk.R;
import spay.sdk.view.CardLogoCompositeView;

public final class CardListItemBinding implements ViewBinding {
    public final AppCompatImageView moreCardsIcon;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView walletAmountText;
    public final AppCompatTextView walletCardInfoText;
    public final CardLogoCompositeView walletLogo;

    /**
     * The argument order is icon, amount, card info, root, logo, which matches the call in bind
     * and not the order of the fields.
     */
    public CardListItemBinding(AppCompatImageView moreCardsIcon, AppCompatTextView walletAmount, AppCompatTextView walletCardInfo, ConstraintLayout rootView, CardLogoCompositeView walletLogo) {
        this.rootLayout = rootView;
        this.moreCardsIcon = moreCardsIcon;
        this.walletAmountText = walletAmount;
        this.walletCardInfoText = walletCardInfo;
        this.walletLogo = walletLogo;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Lookups run in a fixed order and stop at the first miss. The root is cast without a check,
     * so a view that is not a ConstraintLayout throws ClassCastException before any lookup.
     */
    public static CardListItemBinding bind(View view) {
        // id always holds the view id being looked up, so the exception names the first missing view.
        int id = R.id.spay_silcw_compound_wallet_iv_more_cards;
        ConstraintLayout rootView = (ConstraintLayout) view;
        AppCompatImageView moreCardsIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.spay_silcw_compound_wallet_iv_more_cards);
        if (moreCardsIcon != null) {
            id = R.id.spay_silcw_tv_wallet_amount;
            AppCompatTextView walletAmount = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.spay_silcw_tv_wallet_amount);
            if (walletAmount != null) {
                id = R.id.spay_silcw_tv_wallet_card_info;
                AppCompatTextView walletCardInfo = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.spay_silcw_tv_wallet_card_info);
                if (walletCardInfo != null) {
                    id = R.id.spay_silcw_wallet_logo_cv;
                    CardLogoCompositeView walletLogo = (CardLogoCompositeView) ViewBindings.findChildViewById(view, R.id.spay_silcw_wallet_logo_cv);
                    if (walletLogo != null) {
                        return new CardListItemBinding(moreCardsIcon, walletAmount, walletCardInfo, rootView, walletLogo);
                    }
                }
            }
        }
        // Reached only after a lookup returns null. getResourceName turns the id held in id into
        // its resource name, for example the wallet amount id when the icon was found but the
        // amount text was not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

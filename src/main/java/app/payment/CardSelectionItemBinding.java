/*
 * Holds direct references to the views of one card-selection list row, so callers avoid repeated
 * lookups. The static inflate method builds the row from its layout and looks up each required
 * child by ID in a fixed order. It returns a complete binding, or throws at the first child that
 * is missing. The row's root is itself a CardView, and getRoot returns it.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spay.sdk.R;
import spay.sdk.view.CardLogoCompositeView;
import spay.sdk.view.SpayBonusCompositeView;

public final class CardSelectionItemBinding implements ViewBinding {

    public final CardView card;

    public final CardLogoCompositeView cardLogo;

    public final ConstraintLayout contentContainer;

    public final CardView cardRoot;

    public final AppCompatImageView statusIcon;

    public final AppCompatTextView descriptionText;

    public final AppCompatTextView titleText;

    public final SpayBonusCompositeView bonusView;

    /**
     * inflate passes the root CardView for both CardView parameters, so card and cardRoot refer to
     * the same view.
     */
    public CardSelectionItemBinding(CardView cardRoot, CardLogoCompositeView cardLogo,
                                           ConstraintLayout contentContainer, CardView card, AppCompatImageView statusIcon,
                                           AppCompatTextView descriptionText, AppCompatTextView titleText, SpayBonusCompositeView bonusView) {
        this.card = cardRoot;
        this.cardLogo = cardLogo;
        this.contentContainer = contentContainer;
        this.cardRoot = card;
        this.statusIcon = statusIcon;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.bonusView = bonusView;
    }

    public static CardSelectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflates with attachToRoot false and adds the view by hand afterwards, so root is always
        // the row view itself and never the parent.
        View root = inflater.inflate(R.layout.spay_rv_item_card_selection, parent, false);
        if (attach) {
            parent.addView(root);
        }
        // id is reassigned before each lookup, so when the chain stops, the exception below
        // reports exactly the ID that failed.
        int id = R.id.spay_rics_card_logo_cv;
        CardLogoCompositeView cardLogo = (CardLogoCompositeView) ViewBindings.findChildViewById(root, id);
        if (cardLogo != null) {
            id = R.id.spay_rics_cl_content_container;
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (content != null) {
                // The cast requires the layout's top element to be a CardView; any other root type
                // throws ClassCastException.
                CardView card = (CardView) root;
                id = R.id.spay_rics_iv_status;
                AppCompatImageView status = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                if (status != null) {
                    id = R.id.spay_rics_tv_card_description;
                    AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                    if (description != null) {
                        id = R.id.spay_rics_tv_card_title;
                        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                        if (title != null) {
                            id = R.id.spay_sbcv_bonus;
                            SpayBonusCompositeView bonus = (SpayBonusCompositeView) ViewBindings.findChildViewById(root, id);
                            if (bonus != null) {
                                return new CardSelectionItemBinding(card, cardLogo, content, card, status, description, title, bonus);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, a layout without the status icon
        // produces the resource name of that icon's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return card;
    }
}

/*
 * Binds a card item in an inactive style: grey title and description, a logo faded to 0.3 alpha,
 * and a shake animation on click instead of an action. The binder accepts every CardItem and keys
 * it by its hash code. It fills the card background, icon, title, description and bonus view from
 * the item's fields. The highlighted flag given at construction goes only to the bonus view.
 */
package app.payment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import spay.sdk.R;
import spay.sdk.view.CardLogoCompositeView;

public final class CardItemBinder2 extends ItemBinder {
    public final boolean highlighted;

    /**
     * Click handler body that replays the shake animation loaded in bindCard on the content
     * container.
     */
    public static final void startShakeAnimation(ConstraintLayout constraintLayout, Animation animation, View view) {
        constraintLayout.startAnimation(animation);
    }

    public CardItemBinder2(boolean highlighted2, BindingContext bindingContext) {
        super(CardItemType.INACTIVE);
        this.highlighted = highlighted2;
    }

    @Override
    public final Integer getId(Object item) {
        // The id is the item's hashCode, boxed, so it depends on whatever CardItem's hashCode
        // covers.
        return Integer.valueOf(((CardItem) item).hashCode());
    }

    @Override
    public final boolean isForItem(Object item) {
        return item instanceof CardItem;
    }

    public final void bindCard(CardViewHolder cardViewHolder, CardItem cardItem) {
        Context context = cardViewHolder.cardLogo.getContext();
        // One inactive text color is resolved here and applied to both the title and the
        // description below.
        int color = ContextCompat.getColor(context, R.color.spay_listcards_inactive_text_color);
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.spay_shake);
        CardView cardRoot = cardViewHolder.cardRoot;
        int backgroundColorRes = cardItem.backgroundColorRes;
        Resources resources = cardRoot.getResources();
        cardRoot.setCardBackgroundColor(androidx.core.content.res.ResourcesCompat.getColor(resources, backgroundColorRes, null));
        cardViewHolder.statusIcon.setImageResource(cardItem.iconRes);
        TextView titleText = cardViewHolder.titleText;
        titleText.setText(CardNameFormatter.format(cardItem.title, context));
        titleText.setTextColor(color);
        TextView descriptionText = cardViewHolder.descriptionText;
        String quantityText = null;
        String description;
        // With quantity info, the plural phrase is passed as the last format argument, and short
        // format drops the label. For example, a quantity of 3 selects the plural form for 3 and
        // substitutes 3 into it before it goes into the description.
        if (cardItem.getQuantityInfo() != null) {
            Number pluralsRes = cardItem.pluralsRes;
            // When pluralsRes is null, the quantity text stays null and is still passed as a
            // format argument.
            if (pluralsRes != null) {
                // The same quantity both selects the plural form and is the value substituted into
                // it.
                quantityText = context.getResources().getQuantityString(pluralsRes.intValue(), CardMapper.orZero(cardItem.quantity), Integer.valueOf(CardMapper.orZero(cardItem.quantity)));
            }
            description = cardItem.isShortFormat ? context.getString(cardItem.descriptionRes, cardItem.detail, quantityText) : context.getString(cardItem.descriptionRes, cardItem.label, cardItem.detail, quantityText);
        } else {
            description = cardItem.isShortFormat ? context.getString(cardItem.descriptionRes, cardItem.detail) : context.getString(cardItem.descriptionRes, cardItem.label, cardItem.detail);
        }
        descriptionText.setText(description);
        descriptionText.setTextColor(color);
        CardLogoCompositeView cardLogo = cardViewHolder.cardLogo;
        cardLogo.setLogo(cardItem.logo);
        cardLogo.setAlpha(0.3f);
        cardViewHolder.bonusView.setBonus(CardMapper.orZero(cardItem.bonusCount), this.highlighted);
        ConstraintLayout contentContainer = cardViewHolder.contentContainer;
        // The animation is loaded on each bind and captured by this listener, which replaces any
        // listener left by an earlier bind of a recycled holder.
        contentContainer.setOnClickListener(view -> startShakeAnimation(contentContainer, loadAnimation, view));
    }

    @Override
    public final void bindViewHolder(androidx.viewbinding.ViewBinding viewBinding, Object obj) {
        bindCard((CardViewHolder) viewBinding, (CardItem) obj);
    }
}

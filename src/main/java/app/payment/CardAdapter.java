/*
 * Binds bank card items to card selection item views and passes the card to the click forwarder
 * when its content area is tapped. Items are recognized by type, keyed by hash code and compared
 * through CardDiffCallback. The description line is built from string resources, and its argument
 * list depends on whether the card has a subtitle and whether it is enabled.
 */
package app.payment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Adapter that binds BankCard items to CardSelectionItemBinding and forwards clicks to onClick.
 */
public final class CardAdapter extends ItemBinder {
    public final boolean selectable;
    public final EventForwarder onClick;

    public CardAdapter(boolean selectable, EventForwarder onClick) {
        super(CardDiffCallback.INSTANCE);
        this.selectable = selectable;
        this.onClick = onClick;
    }

    public static final void onCardClicked(CardAdapter adapter, BankCard card, View view) {
        adapter.onClick.invoke(card);
    }

    @Override
    public Integer getKey(Object obj) {
        BankCard card = (BankCard) obj;
        // Cards with the same hash code get the same key.
        return Integer.valueOf(card.hashCode());
    }

    @Override
    public boolean matches(Object obj) {
        return obj instanceof BankCard;
    }

    @Override
    public void bind(ViewBinding viewBinding, Object obj) {
        CardSelectionItemBinding itemBinding = (CardSelectionItemBinding) viewBinding;
        BankCard card = (BankCard) obj;
        bindCard(itemBinding, card);
    }

    public final void bindCard(CardSelectionItemBinding holder, BankCard card) {
        Context context = holder.cardLogo.getContext();
        final CardView root = holder.cardRoot;
        int backgroundColor = card.backgroundColor;
        Resources resources = root.getResources();
        // backgroundColor holds a color resource id, which is resolved against the root view's
        // resources with no theme.
        root.setCardBackgroundColor(ResourcesCompat.getColor(resources, backgroundColor, null));
        holder.statusIcon.setImageResource(card.statusImage);
        holder.titleText.setText(TextResolver.resolveText(card.title, context));

        String descriptionText;
        if (card.getSubtitle() != null) {
            final Number numberResId = card.numberResId;
            if (numberResId != null) {
                // The converted card count is passed twice: once to choose the plural form and
                // once as the format argument.
                descriptionText =
                        context.getResources().getQuantityString(numberResId.intValue(),
                                CardMapper.toCount(card.cardsCount), CardMapper.toCount(card.cardsCount));
            } else {
                descriptionText = null;
            }
            // Enabled cards format the number and plural text, and disabled cards put the name
            // first. The plural text is null when the card has no plural resource id.
            descriptionText =
                    card.isEnabled ? context.getString(card.descriptionResId, card.number, descriptionText)
                            : context.getString(card.descriptionResId, card.name, card.number, descriptionText);
        } else {
            // With no subtitle there is no plural text, and only the number, plus the name for
            // disabled cards, fills the description resource.
            descriptionText =
                    card.isEnabled ? context.getString(card.descriptionResId, card.number)
                            : context.getString(card.descriptionResId, card.name, card.number);
        }
        holder.descriptionText.setText(descriptionText);

        holder.cardLogo.setLogo(card.cardLogo);
        // selectable goes to the bonus view together with the converted bonus count.
        holder.bonusView.setBonuses(CardMapper.toCount(card.precalculatedBonuses), selectable);

        final View container = holder.contentContainer;
        container.setClickable(true);
        container.setFocusable(true);
        // The listener captures this card, so each rebind replaces it with the current item.
        container.setOnClickListener(view -> onCardClicked(this, card, view));
    }
}

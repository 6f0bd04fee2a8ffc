/*
 * Binds card-list header items into bonus view holders and shows each header's title, resolved
 * against the view's own context.
 */
package app.payment;

import android.content.Context;

public final class CardItemBinder extends ItemBinder {
    public CardItemBinder() {
        super(BonusItemInflater.INSTANCE);
    }

    @Override
    public final Integer itemKey(Object item) {
        // The key is the title's hash, so headers with equal titles get equal keys.
        return ((CardListHeaderItem) item).title.hashCode();
    }

    @Override
    public final void bind(androidx.viewbinding.ViewBinding binding, Object item) {
        BonusViewHolder bonusViewHolder = (BonusViewHolder) binding;
        CardListHeaderItem cardListHeaderItem = (CardListHeaderItem) item;
        Context context = bonusViewHolder.root.getContext();
        bonusViewHolder.title.setText(TextResolver.resolve(cardListHeaderItem.title, context));
    }

    @Override
    public final boolean accepts(Object item) {
        // bind and itemKey cast without checking, so only items that pass this test may reach
        // them.
        return item instanceof CardListHeaderItem;
    }
}

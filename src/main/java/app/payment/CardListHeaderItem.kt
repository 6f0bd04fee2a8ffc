/*
 * Wraps a single PriceText title for a card-list header item.
 */
package app.payment

internal data class CardListHeaderItem(
    internal val title: PriceText
)

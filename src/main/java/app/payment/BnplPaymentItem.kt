/*
 * Holds an amount and a details text, both as PriceText, for one item.
 */
package app.payment

internal data class BnplPaymentItem(
    internal val amount: PriceText,
    internal val details: PriceText
)

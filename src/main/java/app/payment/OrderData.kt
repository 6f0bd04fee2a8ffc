/*
 * Pairs an order's amount text with the merchant name item.
 */
package app.payment

data class OrderData(
    val amount: PriceText,
    val merchantName: TextItem
)

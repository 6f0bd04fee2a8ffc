/*
 * Rewrites an order list for display. When the filter result is enabled and the response carries a
 * non-zero order amount, the first PriceItem's price is reduced by sumToDeduct; otherwise the list
 * passes through unchanged.
 */
package app.payment

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

fun CardOrderFilter(
    orders: List<Any>,
    orderFilterResult: OrderFilterResult?,
    response: ListOfCardsResponseBody?
): List<Any> {
    val order = orders.filterIsInstance<PriceItem>().firstOrNull()
    val orderAmount = response?.orderInfo?.orderAmount?.amount ?: 0L
    val orderCurrency = response?.orderInfo?.orderAmount?.currency ?: ""
    // A null orderFilterResult, or a run block that yields null, falls back to the original list.
    val nonRbOrderAmount = orderFilterResult?.run {
        if (isEnabled && order != null && orderAmount != 0L) {
            // The result holds only this one PriceItem, so other entries are dropped. sumToDeduct
            // is scaled by 100 and the difference floored at zero: sum 50000 with sumToDeduct 100
            // formats 40000, while sumToDeduct 600 formats 0. The unreduced sum stays in the
            // second field.
            listOf(
                PriceItem(
                    PriceFormatter.formatPrice(
                        (order.sum - sumToDeduct * 100L).coerceAtLeast(0L),
                        orderCurrency
                    ),
                    order.sum,
                    order.heightOffset,
                    order.leftOffset
                )
            )
        } else null
    } ?: orders
    return nonRbOrderAmount
}

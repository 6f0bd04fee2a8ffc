package app.payment

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/**
 * Returns orders unchanged unless the filter is enabled, a PriceItem exists and the response
 * amount is nonzero.
 */
fun CardOrderFilter(
    orders: List<Any>,
    orderFilterResult: OrderFilterResult?,
    response: ListOfCardsResponseBody?
): List<Any> {
    val order = ps.v_2.t0(orders.filterIsInstance<PriceItem>())
    val orderAmount = response?.orderInfo?.orderAmount?.amount ?: 0L
    val orderCurrency = response?.orderInfo?.orderAmount?.currency ?: ""
    val nonRbOrderAmount = orderFilterResult?.run {
        // sumToDeduct is multiplied by 100 before it is subtracted: sum 150000 with sumToDeduct
        // 500 gives 100000. Only the formatted text changes; order.sum and the offsets are kept.
        if (isEnabled && order != null && orderAmount != 0L) {
            ps.v_2.e(
                PriceItem(
                    PriceFormatter.formatPrice(
                        kt.l_2.f(order.sum - sumToDeduct * 100L, 0L),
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

/*
 * Pairs an update reason with an optional last element id and purchase date.
 */
package ru.drarerex.market.model

import java.util.Calendar

data class OrdersUpdateRequest(
    val reason: OrdersUpdateReason,
    val lastElementId: Long?,
    val lastPurchaseDate: Calendar?,
)

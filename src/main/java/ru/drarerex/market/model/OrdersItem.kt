/*
 * Models entries in an orders list as either a nullable date or an order card.
 */
package ru.drarerex.market.model

import java.util.Calendar

import ru.drarerex.core.model.network.Order

sealed class OrdersItem {

    data class Date(val item: Calendar?) : OrdersItem()

    data class OrderCard(val item: Order) : OrdersItem()

}

/*
 * Describes a booking order by name, subtitle, item rows and buttons, each nullable.
 */
package ru.drarerex.core.model.network

data class LeClickBookingOrder(
    val name: String?,
    val subtitle: String?,
    val items: List<LeClickBookingOrderItems>?,
    val buttons: List<LeClickButton>?
)

/*
 * One name and value row of a booking order; either may be null.
 */
package ru.drarerex.core.model.network

data class LeClickBookingOrderItems(
    val name: String?,
    val value: String?
)

/*
 * Holds nullable placeholder values for dtime, name, phone and guests_count.
 */
package ru.drarerex.core.model.network

data class LeClickBookingPlaceHolder(
    val dtime: String?,
    val name: String?,
    val phone: String?,
    val guests_count: Int?
)

/*
 * Groups placeholders, agreements, restaurant details and hour strings, each of them nullable.
 */
package ru.drarerex.core.model.network

data class LeClickBookingMetadata(
    val placeholders: LeClickBookingPlaceHolder?,
    val agreements: List<LeClickAgreement>?,
    val restaurant: LeClickBookingRestaurant?,
    val hours: List<String>?
)

/*
 * Pairs a nullable integer rating with an optional MicroNotification in one result.
 */
package ru.drarerex.core.model.network

data class LeClickRestaurantRatingResult(
    val rating: Int?,
    val microalert: MicroNotification?
)

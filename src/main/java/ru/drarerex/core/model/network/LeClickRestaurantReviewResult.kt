/*
 * Carries only an optional MicroNotification as its whole result content.
 */
package ru.drarerex.core.model.network

data class LeClickRestaurantReviewResult(
    val microalert: MicroNotification?
)

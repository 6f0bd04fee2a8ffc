/*
 * Carries a single nullable MicroNotification value, with no Parcel support.
 */
package ru.drarerex.core.model.network

data class GoodsProductReviewResult(
    val microalert: MicroNotification?
)

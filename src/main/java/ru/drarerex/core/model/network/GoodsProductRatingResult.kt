/*
 * Pairs an optional rating with an optional MicroNotification; it has no parceling support.
 */
package ru.drarerex.core.model.network

data class GoodsProductRatingResult(
    val rating: GoodsProductRating?,
    val microalert: MicroNotification?
)

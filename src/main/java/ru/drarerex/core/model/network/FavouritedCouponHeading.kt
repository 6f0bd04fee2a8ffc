/*
 * Groups coupon headings under a title, and both the title and the list may be null.
 */
package ru.drarerex.core.model.network

data class FavouritedCouponHeading(
    val title: String?,
    val elements: List<CouponsHeading>?,
)

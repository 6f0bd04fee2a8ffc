/*
 * Holds a coupon section's title, subtitle, heading view and filter list, all nullable.
 */
package ru.drarerex.core.model.network

data class SubscriptionCoupon(
    val title: String?,
    val subtitle: String?,
    val view: CouponsHeadingView?,
    val filters: List<Filter>?,
)

/*
 * Describes one coupon tab and its filters, and both may be null.
 */
package ru.drarerex.core.model.network

data class HomeDashboardShopCouponsTab(
    val name: String?,
    val filters: List<Filter>?,
)

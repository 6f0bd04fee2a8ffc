/*
 * Bundles an update reason with the filter lists and an optional last element id.
 */
package ru.drarerex.market.model

data class CouponsDashboardUpdateRequest(
    val reason: CouponsDashboardUpdateReason,
    val categoryIds: List<Long>,
    val paymentMethods: List<String>,
    val lastElementId: Long?,
)

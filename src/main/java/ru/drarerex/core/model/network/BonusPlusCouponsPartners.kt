/*
 * A list of partners with a hasMore flag, an optional searchId, an optional headings group and an
 * optional single heading.
 */
package ru.drarerex.core.model.network

data class BonusPlusCouponsPartners(
    val elements: List<BonusPlusCouponPartner>,
    val hasMore: Boolean,
    val searchId: Long?,
    val headings: BonusPlusCouponsHeadings?,
    val heading: CouponsHeading?,
)

/*
 * Wraps one page of deals, where hasMore flags further pages and both elements and searchId may be
 * null.
 */
package ru.drarerex.core.model.network

data class BonusPlusDeals(
    val elements: List<BonusPlusDeal>?,
    val hasMore: Boolean,
    val searchId: Long?,
)

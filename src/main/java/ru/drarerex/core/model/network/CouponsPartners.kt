/*
 * Holds one page of coupon partners; every field may be null.
 */
package ru.drarerex.core.model.network

data class CouponsPartners(
    val elements: List<CouponsPartner>?,
    val hasMore: Boolean?,
    val total: Int?,
    val metadata: CouponsPartnersMetadata?
)

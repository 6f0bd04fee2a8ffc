/*
 * A partner and its coupons, where every field may be null.
 */
package ru.drarerex.core.model.network

data class BonusPlusCouponPartner(
    val id: Long?,
    val name: String?,
    val coupons: BonusPlusCouponPartnerElements?,
)

/*
 * Holds a coupon's optional phone number and optional site link object.
 */
package ru.drarerex.core.model.network

data class CouponContact(
    val phone: String?,
    val siteLink: CouponSiteLink?,
)

/*
 * Link holder in which both url and name may be null.
 */
package ru.drarerex.core.model.network

data class CouponSiteLink(
    val url: String?,
    val name: String?,
)

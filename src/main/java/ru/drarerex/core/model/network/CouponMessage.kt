/*
 * Holds coupon message colors as strings, plus a Link, a title and a body, all nullable.
 */
package ru.drarerex.core.model.network

data class CouponMessage(
    val backgroundColor: String?,
    val textColor: String?,
    val link: Link?,
    val title: String?,
    val body: String?
)

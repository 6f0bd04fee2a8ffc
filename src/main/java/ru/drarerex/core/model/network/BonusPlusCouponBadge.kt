/*
 * Badge for a coupon: label text plus text and background colors held as strings.
 */
package ru.drarerex.core.model.network

data class BonusPlusCouponBadge(
    val text: String,
    val textColor: String,
    val backgroundColor: String,
)

/*
 * Holds badge text and its text and background colours as nullable strings.
 */
package ru.drarerex.core.model.network

data class CouponBadge(
    val text: String?,
    val textColor: String?,
    val backgroundColor: String?,
)

/*
 * Heading record whose view is PARTNERS, COUPONS or null; every field except id is nullable.
 */
package ru.drarerex.core.model.network

data class CouponsHeading(
    val id: Long,
    val name: String?,
    val view: CouponsHeadingView?,
    val image: String?,
    val textColor: String?,
)

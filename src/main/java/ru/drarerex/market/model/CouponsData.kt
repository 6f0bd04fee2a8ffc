/*
 * Holds a titled list of coupon pairs and whether more follow.
 */
package ru.drarerex.market.model

data class CouponsData(val title: String, val elements: List<CouponsPair>, val hasMore: Boolean)

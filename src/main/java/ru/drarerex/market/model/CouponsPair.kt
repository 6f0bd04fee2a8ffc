/*
 * Pairs two coupon products, where only the second may be null.
 */
package ru.drarerex.market.model

import ru.drarerex.core.model.network.CouponProduct

data class CouponsPair(val first: CouponProduct, val second: CouponProduct?)

/*
 * Turns a row index into a lazy-list content type by looking up the coupon in items and applying
 * contentType to it.
 */
package ru.drarerex.bonus_plus.ui.compose

import ru.drarerex.core.model.network.BonusPlusCoupon

class CouponItemsContentTypeFunction(
    private val contentType: (BonusPlusCoupon) -> Any?,
    private val items: List<BonusPlusCoupon>
): (Int) -> Any? {

    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }

}

/*
 * Turns a row index into a lazy-list key by applying key to the coupon at that index in items.
 */
package ru.drarerex.bonus_plus.ui.compose

import ru.drarerex.core.model.network.BonusPlusCoupon

class CouponItemsKeyFunction(
    private val key: (BonusPlusCoupon) -> Any,
    private val items: List<BonusPlusCoupon>
): (Int) -> Any {

    override fun invoke(p1: Int): Any {
        return key(items[p1])
    }

}

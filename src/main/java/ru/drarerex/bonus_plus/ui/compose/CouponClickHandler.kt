/*
 * Wraps one coupon and an id-based click callback into a no-argument callback that passes on only
 * that coupon's id.
 */
package ru.drarerex.bonus_plus.ui.compose

import ru.drarerex.core.model.network.BonusPlusCoupon

internal class CouponClickHandler(
    private val onCouponClick: (Long) -> Unit,
    private val item: BonusPlusCoupon
): () -> Unit {

    override fun invoke() {
        onCouponClick(item.id)
    }

}

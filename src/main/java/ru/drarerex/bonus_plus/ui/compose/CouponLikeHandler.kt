/*
 * Wraps one coupon and a like callback into a no-argument callback that passes on the whole coupon
 * object.
 */
package ru.drarerex.bonus_plus.ui.compose

import ru.drarerex.core.model.network.BonusPlusCoupon

internal class CouponLikeHandler(
    private val onCouponLikeClick: (BonusPlusCoupon) -> Unit,
    private val item: BonusPlusCoupon
): () -> Unit {

    override fun invoke() {
        onCouponLikeClick(item)
    }

}

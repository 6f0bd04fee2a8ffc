/*
 * Applies a favourite change, given as coupon id and new flag, to the coupons already held in
 * screen state. Every Coupons section is checked, and only a section containing that id is
 * rebuilt, with the matching coupon copied under the new flag. Other sections and other data types
 * pass through as they are.
 */
package ru.drarerex.bonus_plus.ui.tabs.coupons

import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.bonus_plus.ui.model.CouponsData

internal class FavoritesCouponCollector(
    private val intent: Syntax<CouponsScreenState, CouponsSideEffect>
) : FlowCollector<Pair<Long, Boolean>> {

    override suspend fun emit(value: Pair<Long, Boolean>) {
        val id = value?.first
        val isFavorite = value?.second
        if (id == null || isFavorite == null) return

        val newData = intent.state.data
            .map {
                when (it) {
                    is CouponsData.Coupons -> {
                        val coupons = it.item.coupons?.elements.orEmpty()
                        // Returning the same section when the id is absent keeps untouched data
                        // equal to the current data.
                        if (coupons.any { item -> item.id == id }) {
                            val newCoupons = coupons.map { item ->
                                if (item.id == id) {
                                    item.copy(favourited = isFavorite)
                                } else {
                                    item
                                }
                            }
                            it.copy(
                                item = it.item.copy(coupons = it.item.coupons?.copy(elements = newCoupons))
                            )
                        } else {
                            it
                        }
                    }
                    else -> it
                }
            }

        // Lists compare element by element, so an id not on screen, or a flag the coupon already
        // has, skips the reduce.
        if (newData != intent.state.data) {
            intent.reduce { state.copy(data = newData) }
        }
    }
}

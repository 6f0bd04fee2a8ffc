/*
 * Turns an item index into the key of the heading at that position, using the supplied key
 * function.
 */
package ru.drarerex.bonus_plus.ui.tabs.coupons

import ru.drarerex.core.model.network.CouponsHeading

class HeadingsBlockKeyAt(
    private val key: (CouponsHeading) -> Any,
    private val items: List<CouponsHeading>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        // Any Number works here, for example 2L becomes 2.
        return invoke((index as Number).toInt())
    }

    fun invoke(index: Int): Any {
        return key(items[index])
    }
}

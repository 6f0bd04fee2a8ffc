/*
 * Turns an item index into the content type of the heading at that position in a fixed list.
 */
package ru.drarerex.bonus_plus.ui.tabs.coupons

import ru.drarerex.core.model.network.CouponsHeading

class HeadingsBlockContentTypeAt(
    private val contentType: (CouponsHeading) -> Any?,
    private val items: List<CouponsHeading>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        // The index must be a Number and is truncated to Int.
        return invoke((index as Number).toInt())
    }

    fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}

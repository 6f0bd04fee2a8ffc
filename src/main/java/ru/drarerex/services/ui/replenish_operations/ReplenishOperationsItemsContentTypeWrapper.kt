/*
 * Turns a per-item content-type function into one that takes a list index, reading the item from
 * items on each call.
 */
package ru.drarerex.services.ui.replenish_operations

import ru.drarerex.services.model.ReplenishOperationsItem

class ReplenishOperationsItemsContentTypeWrapper(
    private val contentType: (ReplenishOperationsItem) -> Any?,
    private val items: List<ReplenishOperationsItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}

/*
 * Turns a per-item key function into one that takes a list index; the index must fall inside
 * items.
 */
package ru.drarerex.services.ui.replenish_operations

import ru.drarerex.services.model.ReplenishOperationsItem

class ReplenishOperationsItemsKeyWrapper(
    private val key: (ReplenishOperationsItem) -> Any?,
    private val items: List<ReplenishOperationsItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}

/*
 * A key function that returns null for whatever item it gets.
 */
package ru.drarerex.services.ui.replenish_operations

object ReplenishOperationsItemsDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}

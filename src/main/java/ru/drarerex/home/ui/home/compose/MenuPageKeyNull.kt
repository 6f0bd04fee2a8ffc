/*
 * Returns null for every item it receives, ignoring the argument.
 */
package ru.drarerex.home.ui.home.compose

object MenuPageKeyNull : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}

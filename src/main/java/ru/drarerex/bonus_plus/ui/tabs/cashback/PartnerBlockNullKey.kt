/*
 * Function object that ignores its argument and returns null for every input.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

internal object PartnerBlockNullKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}

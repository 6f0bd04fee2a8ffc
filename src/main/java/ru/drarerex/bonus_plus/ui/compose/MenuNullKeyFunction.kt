package ru.drarerex.bonus_plus.ui.compose

// Default content type of a lazy list item: always null
object MenuNullKeyFunction: (Any?) -> Any? {

    /**
     * Ignores its argument, so every menu item gets a null type.
     */
    override fun invoke(p1: Any?): Nothing? {
        return null
    }

}

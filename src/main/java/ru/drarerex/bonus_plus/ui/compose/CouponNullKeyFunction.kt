package ru.drarerex.bonus_plus.ui.compose

// Default content type of a lazy list item: always null
object CouponNullKeyFunction: (Any?) -> Any? {

    /**
     * Ignores its argument, so every item gets the same null type.
     */
    override fun invoke(p1: Any?): Nothing? {
        return null
    }

}

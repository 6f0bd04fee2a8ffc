package ru.drarerex.bonus_plus.ui.tabs.coupons

// Default content type: every item has none.
object HeadingsBlockNullContentType : (Any?) -> Any? {
    /**
     * Ignores its argument, so it fits any item type.
     */
    override fun invoke(item: Any?): Nothing? = null
}

package ru.drarerex.bonus_plus.ui

/**
 * Default item lambda that yields null for every item.
 */
object AppBarHeaderNullKey : (Any?) -> Any? {
    /**
     * Return type narrows to Nothing?, which still satisfies the Any? result.
     */
    override fun invoke(item: Any?): Nothing? = null
}

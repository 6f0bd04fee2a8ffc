/*
 * Maps a list index to the key of the item stored there.
 */
package ru.drarerex.bonus_plus.ui

class AppBarHeaderKeyLambda<T>(
    private val key: (T) -> Any?,
    private val items: kotlin.collections.List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key.invoke(items.get(index))
}

/*
 * Maps a list index to the content type of the item there.
 */
package ru.drarerex.bonus_plus.ui

class AppBarHeaderContentTypeLambda<T>(
    private val contentType: (T) -> Any?,
    private val items: kotlin.collections.List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items.get(index))
}

package ru.drarerex.profile.ui.avatar_shop

/**
 * Always returns null, whatever the argument is.
 */
object CharactersItemsNullKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}

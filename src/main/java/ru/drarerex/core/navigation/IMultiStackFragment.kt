package ru.drarerex.core.navigation

/**
 * A screen that the main screen's tab stacks keep at most once: its identifier names it in a stack
 * (null: no identity, it may repeat).
 */
interface IMultiStackFragment {
    fun getIdentifierInStack(): Int?
}

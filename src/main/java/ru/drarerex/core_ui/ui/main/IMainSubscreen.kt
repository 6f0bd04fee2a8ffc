package ru.drarerex.core_ui.ui.main

import androidx.fragment.app.Fragment

interface IMainSubscreen {
    /**
     * Null when the fragment is detached or its activity does not implement IMainNavigation.
     */
    val Fragment.mainNavigation: IMainNavigation?
        get() {
            if (activity is IMainNavigation)
                return (activity as IMainNavigation)
            else
                return null
        }

    fun onStackCleared(onRoot: Boolean) {}

    fun isBottomNavigationHidden() = false

    /** True when the subscreen consumed the back press itself. */
    fun onBackPressed(): Boolean = false
}

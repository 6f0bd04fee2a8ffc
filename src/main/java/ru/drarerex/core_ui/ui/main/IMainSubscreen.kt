package ru.drarerex.core_ui.ui.main

import androidx.fragment.app.Fragment

interface IMainSubscreen {
    /**
     * Null when the fragment is detached or its activity does not implement IMainNavigation.
     */
    fun getMainNavigation(fragment: Fragment): IMainNavigation? {
        if (fragment.activity is IMainNavigation)
            return (fragment.activity as IMainNavigation)
        else
            return null
    }

    fun onStackCleared(onRoot: Boolean) {}

    fun isBottomNavigationHidden() = false

    /** True when the subscreen consumed the back press itself. */
    fun onBackPressed(): Boolean = false
}

/** The subscreen's main navigation, read as a property by fragments (import this to use it). */
val Fragment.mainNavigation: IMainNavigation?
    get() = (this as? IMainSubscreen)?.getMainNavigation(this) ?: activity as? IMainNavigation

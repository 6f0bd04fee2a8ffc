/*
 * Gets the fragment's host activity as IPurchaseNavigation; the result is null if the fragment is
 * detached or the host does not implement it.
 */
package ru.drarerex.sim.ui.purchase

import androidx.fragment.app.Fragment

interface IPurchaseSubscreen {
    fun getPurchaseNavigation(fragment: Fragment): IPurchaseNavigation? =
        fragment.activity as? IPurchaseNavigation
}

/*
 * Lets a child fragment find a parent that handles management navigation, returning null when the
 * parent does not; onStackCleared does nothing by default.
 */
package ru.drarerex.subsription.ui.managment

import androidx.fragment.app.Fragment

interface IManagementSubscreen {

    fun getManagementNavigation(fragment: Fragment): IManagementNavigation? {
            val parentFragment = fragment.parentFragment
            return if (parentFragment is IManagementNavigation) {
                parentFragment
            } else {
                null
            }
        }

    fun onStackCleared() {

    }

}

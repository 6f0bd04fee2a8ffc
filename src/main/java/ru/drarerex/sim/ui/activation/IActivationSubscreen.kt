/*
 * Gives a fragment its host's navigation, or null if it is detached or the host does not implement
 * it.
 */
package ru.drarerex.sim.ui.activation

import androidx.fragment.app.Fragment

interface IActivationSubscreen {

    fun getActivationNavigation(fragment: Fragment): IActivationNavigation? =
        fragment.activity as? IActivationNavigation
}

/*
 * Callback through which fragments pass navigation actions to their host.
 */
package ru.drarerex.sim.ui.activation

import ru.drarerex.sim.model.ActivationNavigationAction

interface IActivationNavigation {

    fun onNavigationAction(action: ActivationNavigationAction)
}

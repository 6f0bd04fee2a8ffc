/*
 * Contract through which child screens hand Maxima navigation actions to their host.
 */
package ru.drarerex.maxima.ui

import ru.drarerex.maxima.ui.model.MaximaNavigationAction

interface IMaximaNavigation {
    fun onNavigationAction(action: MaximaNavigationAction)
}

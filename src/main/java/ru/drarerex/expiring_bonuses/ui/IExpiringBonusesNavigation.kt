/*
 * Contract through which child screens pass navigation actions to their host.
 */
package ru.drarerex.expiring_bonuses.ui

import ru.drarerex.expiring_bonuses.model.ExpiringBonusesNavigationAction

interface IExpiringBonusesNavigation {

    fun onNavigationAction(action: ExpiringBonusesNavigationAction)

}

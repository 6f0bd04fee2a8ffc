/*
 * Callback through which purchase subscreens send navigation actions to their host.
 */
package ru.drarerex.sim.ui.purchase

import ru.drarerex.sim.model.PurchaseNavigationAction

interface IPurchaseNavigation {
    fun onNavigationAction(action: PurchaseNavigationAction)
}

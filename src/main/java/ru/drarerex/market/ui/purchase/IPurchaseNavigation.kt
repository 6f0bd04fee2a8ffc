/*
 * Lets purchase fragments pass navigation actions to their host.
 */
package ru.drarerex.market.ui.purchase

import ru.drarerex.market.model.PurchaseNavigationAction

interface IPurchaseNavigation {

    fun onNavigationAction(action: PurchaseNavigationAction)
}

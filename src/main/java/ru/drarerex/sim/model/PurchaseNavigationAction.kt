/*
 * Closed set of purchase navigation outcomes: push a fragment, two cases that each carry a Link,
 * or close.
 */
package ru.drarerex.sim.model

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.Link

sealed class PurchaseNavigationAction {
    data class PushFragment(val fragment: Fragment) : PurchaseNavigationAction()
    data class ProcessOpenLink(val link: Link) : PurchaseNavigationAction()
    /**
     * Carries a Link like ProcessOpenLink, but is a separate case, so a when over the type tells
     * them apart.
     */
    data class ProcessPurchaseResult(val link: Link) : PurchaseNavigationAction()
    data object Close : PurchaseNavigationAction()
}

/*
 * Lists purchase-flow navigation steps: push a fragment, handle a result link, or close.
 */
package ru.drarerex.market.model

import androidx.fragment.app.Fragment

import ru.drarerex.core.model.network.Link

sealed class PurchaseNavigationAction {

    data class PushFragment(val fragment: Fragment, val addToBackStack: Boolean) : PurchaseNavigationAction()

    data class ProcessPurchaseResult(val link: Link) : PurchaseNavigationAction()

    /**
     * Being a data object gives Close a readable toString.
     */
    data object Close : PurchaseNavigationAction()

}

/*
 * Drives the purchase flow: it opens the payment screen on the first attach and maps each
 * navigation action to a view-state call.
 */
package ru.drarerex.sim.ui.purchase

import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.sim.model.PurchaseNavigationAction
import ru.drarerex.sim.ui.purchase.payment.PaymentFragment

class PurchasePresenter : BaseMvpPresenter<IPurchaseActivity>() {

    /**
     * Runs once per presenter instance; a recreated activity reattaches to the same presenter and
     * keeps its restored fragment.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showInitFragment(PaymentFragment.newInstance())
    }

    fun processNavigationAction(action: PurchaseNavigationAction) {
        when (action) {
            is PurchaseNavigationAction.Close -> viewState.close()
            is PurchaseNavigationAction.ProcessPurchaseResult -> viewState.setResult(action.link)
            is PurchaseNavigationAction.PushFragment -> viewState.pushFragment(action.fragment)
            is PurchaseNavigationAction.ProcessOpenLink -> viewState.setResult(action.link)
        }
    }
}

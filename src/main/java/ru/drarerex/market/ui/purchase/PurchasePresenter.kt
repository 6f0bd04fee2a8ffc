/*
 * Holds the launch arguments that PurchaseActivity copies in, and picks the starting fragment when
 * the view first attaches. After that, it turns navigation actions from fragments into view calls.
 */
package ru.drarerex.market.ui.purchase

import ru.drarerex.core.model.network.Information
import ru.drarerex.core.model.network.NextStepCombination
import ru.drarerex.core.model.network.NextStepConfirmation
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.market.model.PurchaseNavigationAction
import ru.drarerex.market.ui.purchase.payment.PaymentFragment
import ru.drarerex.market.ui.purchase.payment_result.PaymentResultFragment

class PurchasePresenter : BaseMvpPresenter<IPurchaseActivity>() {

    var id: Long? = null
    var combination: NextStepCombination? = null
    var confirmation: NextStepConfirmation? = null
    var paymentMethod: String? = null
    var orderId: Long? = null
    var paymentResult: Information? = null
    var subscriptionPaymentId: Long? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The order of the checks sets the priority: a combination or confirmation opens
        // PaymentFragment even when an order id or payment result is also set. If all five fields
        // are null, no fragment is shown.
        if (combination != null || confirmation != null) {
            viewState.showInitFragment(PaymentFragment.newInstance(id, combination, confirmation, paymentMethod))
        } else if (orderId != null || subscriptionPaymentId != null) {
            // The order id and subscription payment id are passed together; any paymentResult is
            // ignored on this branch.
            viewState.showInitFragment(PaymentResultFragment.newInstance(orderId, null, subscriptionPaymentId))
        } else if (paymentResult != null) {
            viewState.showInitFragment(PaymentResultFragment.newInstance(null, paymentResult, null))
        }
    }

    fun processNavigationAction(action: PurchaseNavigationAction) {
        // Each action maps to one view call, so it is queued for a detached view and delivered
        // once when the view reattaches.
        when (action) {
            is PurchaseNavigationAction.PushFragment -> {
                viewState.pushFragment(action.fragment, action.addToBackStack)
            }
            is PurchaseNavigationAction.Close -> {
                viewState.close()
            }
            is PurchaseNavigationAction.ProcessPurchaseResult -> {
                viewState.setResult(action.link)
            }
        }
    }
}

/*
 * Holds the payment result and turns screen events into view commands. The fragment sets
 * information before the first attach, and onFirstViewAttach shows it. Button links map by type to
 * a back press, a close, or a purchase-result navigation action.
 */
package ru.drarerex.sim.ui.purchase.payment_result

import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.SimPaymentResult
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.sim.model.PurchaseNavigationAction

class PaymentResultPresenter : BaseMvpPresenter<IPaymentResultFragment>() {

    var information: SimPaymentResult? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A null information shows nothing; later attaches get the data replayed by the view
        // state.
        information?.let {
            viewState.showData(it)
        }
    }

    fun processButtonClick(link: Link?) {
        // A null link falls to else and does nothing; any other link type is forwarded whole as
        // ProcessPurchaseResult.
        when (link?.type) {
            LinkType.BACK -> {
                viewState.processBack()
            }

            LinkType.BACK_TO_START -> {
                viewState.makeNavigationAction(PurchaseNavigationAction.Close)
            }

            else -> {
                link?.let {
                    viewState.makeNavigationAction(
                        PurchaseNavigationAction.ProcessPurchaseResult(it)
                    )
                }
            }
        }
    }

    fun processCloseClick() {
        viewState.makeNavigationAction(PurchaseNavigationAction.Close)
    }

}

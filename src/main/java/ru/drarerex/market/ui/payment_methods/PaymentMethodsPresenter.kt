/*
 * Holds the methods passed to the dialog and shows them on first view attach. It turns a tap on
 * either option into an analytics event and a result. Each click reads the entry at index 0 or 1.
 * If the list, the entry or its type is missing, nothing is logged and no result is sent, so the
 * dialog stays open.
 */
package ru.drarerex.market.ui.payment_methods

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.NextStepPaymentMethods
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class PaymentMethodsPresenter(
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<IPaymentMethodsDialogFragment>() {

    /**
     * Set by the fragment's onCreate. While it is null, showData is never called.
     */
    var paymentMethods: NextStepPaymentMethods? = null

    fun log() {
        analyticsManager.logEvent(
            "open",
            "modal",
            "product_choice_payment"
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // onFirstViewAttach runs once per presenter, so later re-attaches rely on the replayed
        // showData command.
        paymentMethods?.let { viewState.showData(it) }
    }

    fun processFirstActionClick() {
        paymentMethods?.methods?.getOrNull(0)?.type?.let {
            analyticsManager.logEvent(
                "click",
                "button",
                "product_choice_payment",
                it.text,
                "shop_payment_method"
            )
            viewState.setResult(it)
        }
    }

    fun processSecondActionClick() {
        paymentMethods?.methods?.getOrNull(1)?.type?.let {
            analyticsManager.logEvent(
                "click",
                "button",
                "product_choice_payment",
                it.text,
                "shop_payment_method"
            )
            viewState.setResult(it)
        }
    }

}

/*
 * View contract for the payment-method dialog: it receives the choices to show and the chosen
 * method to return.
 */
package ru.drarerex.market.ui.payment_methods

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.GorodPaymentMethodType
import ru.drarerex.core.model.network.NextStepPaymentMethods

interface IPaymentMethodsDialogFragment : MvpView {

    /**
     * Delivered once, not replayed on re-attach.
     */
    @OneExecution
    fun setResult(paymentMethod: GorodPaymentMethodType)

    fun showData(paymentMethod: NextStepPaymentMethods)

}

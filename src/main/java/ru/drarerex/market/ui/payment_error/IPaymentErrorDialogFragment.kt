/*
 * Defines the commands PaymentErrorPresenter sends to the payment result dialog. showData is kept
 * and replayed, while makeNavigationAction is delivered a single time.
 */
package ru.drarerex.market.ui.payment_error

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ResultModal

interface IPaymentErrorDialogFragment : MvpView {

    fun showData(modalData: ResultModal)

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)
}

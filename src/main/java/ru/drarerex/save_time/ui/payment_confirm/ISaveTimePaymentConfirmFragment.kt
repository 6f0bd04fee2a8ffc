/*
 * Declares the commands the payment-confirm presenter can send its view, and the Moxy annotations
 * decide replay. Unannotated methods keep only their latest call, OneExecution commands run once,
 * and Skip commands are dropped when no view is attached.
 */
package ru.drarerex.save_time.ui.payment_confirm

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.SaveTimeConfirmation
import ru.drarerex.core.model.network.SaveTimeOrderSuccessModal

interface ISaveTimePaymentConfirmFragment : MvpView {

    fun showData(confirmation: SaveTimeConfirmation, checkBoxes: Map<String, Int>)
    fun showActionProgress(isInProgress: Boolean)

    @OneExecution
    fun showPaymentSuccess(successModal: SaveTimeOrderSuccessModal)

    @Skip
    fun showError(message: String?)

    @Skip
    fun showErrorDialog(modal: ErrorModal)

    @Skip
    fun openTinkoff(url: String)

    @Skip
    fun openRegulations(symName: String)

    @OneExecution
    fun openDashboard()

}

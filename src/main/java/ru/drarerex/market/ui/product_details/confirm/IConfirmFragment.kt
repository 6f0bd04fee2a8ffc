/*
 * Declares the calls ConfirmPresenter makes on the payment confirmation screen. Methods marked
 * OneExecution run once and are not replayed to a view that attaches again; showData and
 * showActionProgress are queued by IConfirmFragment$$State with AddToEndSingleStrategy, so their
 * latest call is replayed.
 */
package ru.drarerex.market.ui.product_details.confirm

import androidx.fragment.app.DialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.NextStepConfirmation
import ru.drarerex.core.model.network.YooKasssa

interface IConfirmFragment : MvpView {
    fun showData(confirmation: NextStepConfirmation)
    fun showActionProgress(isInProgress: Boolean)
    @OneExecution
    fun showError(message: String?)
    @OneExecution
    fun setResult(modal: ErrorModal?)

    @OneExecution
    fun startYooKassaTokenize(yookassa: YooKasssa?)

    @OneExecution
    fun openYandex3DSecure(url: String)

    @OneExecution
    fun showDialog(dialogFragment: DialogFragment)
}

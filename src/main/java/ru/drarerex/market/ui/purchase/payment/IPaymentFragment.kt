/*
 * Defines the calls a presenter can make on the payment screen. Methods marked @OneExecution are
 * delivered once; the others are kept for replay by the generated state.
 */
package ru.drarerex.market.ui.purchase.payment

import androidx.fragment.app.DialogFragment
import java.util.ArrayList
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.CurrenciesType
import ru.drarerex.core.model.network.NextStepCombination
import ru.drarerex.core.model.network.NextStepConfirmation
import ru.drarerex.market.model.PurchaseNavigationAction

interface IPaymentFragment : MvpView {

    /**
     * The unannotated methods get AddToEndSingleStrategy in the state, so only the latest loading
     * state is replayed.
     */
    fun showLoadingState(loadingState: LoadingState)

    /**
     * The annotation must match the strategy in the state; both say one execution here.
     */
    @OneExecution
    fun makeNavigationAction(action: PurchaseNavigationAction)

    @OneExecution
    fun showError(message: String)

    @OneExecution
    fun openYooKassa(confirmationUrl: String, successUrls: ArrayList<String>, returnUrls: ArrayList<String>)

    @OneExecution
    fun startShake()

    @OneExecution
    fun showRangeSate(isBonus: Boolean, isError: Boolean)

    /**
     * The latest combination is kept for views that attach later.
     */
    fun showCombination(combination: NextStepCombination)

    fun showConfirmation(confirmation: NextStepConfirmation)

    fun showCurrentProgress(progress: Int, priceNew: Int, currency: CurrenciesType)

    @OneExecution
    fun showDialog(dialogFragment: DialogFragment)

}

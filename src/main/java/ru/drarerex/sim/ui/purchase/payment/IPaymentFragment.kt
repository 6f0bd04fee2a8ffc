/*
 * Declares what the payment screen can show and do. The generated state applies AddToEndSingle
 * replay to the unannotated state methods and one-shot delivery to the annotated events.
 */
package ru.drarerex.sim.ui.purchase.payment

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.SimPayment
import ru.drarerex.core.model.network.YooKasssa
import ru.drarerex.sim.model.PurchaseNavigationAction

interface IPaymentFragment : MvpView {
    fun showMetadataLoadingState(
        loadingState: LoadingState,
        errorMessage: String?,
    )

    fun showActionLoadingState(loadingState: LoadingState)

    fun showData(data: SimPayment)

    fun showCurrentProgress(
        bonuses: Int?,
        roubles: Int?,
        maxBonuses: Int,
    )

    fun showReplenishError(error: String, note: String)

    fun showReplenish(roubles: Int?)

    @OneExecution
    fun openRegulations(symName: String)

    @OneExecution
    fun makeNavigationAction(action: PurchaseNavigationAction)

    /**
     * The default lets callers leave out the bonus limit, in which case the view receives null.
     */
    @OneExecution
    fun startShake(maxAvailableBonuses: Int? = null)

    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun openYooKassa(yookassa: YooKasssa)
}

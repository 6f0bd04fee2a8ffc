/*
 * Declares what a presenter can tell the tariff details screen to do: show the tariff, show
 * separate loading states for fetching and for actions, and fire one-off dialog, rules PDF,
 * payment and result events.
 */
package ru.drarerex.sim.ui.tariff.about

import androidx.fragment.app.DialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.Tariff

interface ITariffAboutActivity : MvpView {
    
    fun showData(tariff: Tariff)

    fun showDataLoadingState(loadingState: LoadingState, errorMessage: String?)

    fun showActionState(loadingState: LoadingState, errorMessage: String?)

    /**
     * Marked one-shot so that a recreated activity does not show again a dialog it already showed.
     */
    @OneExecution
    fun showDialog(dialogFragment: DialogFragment)

    @OneExecution
    fun showRulesPdf(url: String)

    @OneExecution
    fun openPayment()

    @OneExecution
    fun processTariffAboutResult(result: ResultModal)

    @OneExecution
    fun closeResult(link: Link?)

}

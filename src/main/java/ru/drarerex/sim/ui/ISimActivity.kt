/*
 * Declares the calls a presenter makes on its view, and the Moxy annotations decide which calls
 * are kept for a view that attaches later and which run only once.
 */
package ru.drarerex.sim.ui

import androidx.fragment.app.DialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.SimMain
import ru.drarerex.core.model.network.SimPackageType
import ru.drarerex.core.model.network.SimTooltip

interface ISimActivity : MvpView {

    /**
     * These two have no strategy annotation, and the state class records them with
     * AddToEndSingleStrategy, so only the newest call of each is kept.
     */
    fun showSimData(data: SimMain)
    fun showSimLoadingState(loadingState: LoadingState, errorMessage: String?)

    @AddToEnd
    fun showMenuTooltip(tooltip: SimTooltip)

    @AddToEnd
    fun showCardTooltip(tooltip: SimTooltip)

    @AddToEnd
    fun showResidueTooltip(tooltip: SimTooltip)

    @AddToEnd
    fun closeAllTooltips()

    @AddToEnd
    fun showLastRefreshText(text: String)

    @OneExecution
    fun showSimManagementDialog()

    @OneExecution
    fun closeMenuTooltip()

    @OneExecution
    fun openPackages(type: SimPackageType)

    @OneExecution
    fun openTariffInfo(tariffId: Long)

    @OneExecution
    fun openTariffList()

    @OneExecution
    fun closeResult(link: Link?)

    @OneExecution
    fun openFaq()

    @OneExecution
    fun openPayment()

    @OneExecution
    fun openOrderHistory()

    @OneExecution
    fun showDialog(dialog: DialogFragment)

    @OneExecution
    fun processSim()

    @OneExecution
    fun finishRefreshing()
}

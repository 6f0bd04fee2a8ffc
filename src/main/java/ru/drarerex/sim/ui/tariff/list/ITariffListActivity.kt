/*
 * Lists the calls the tariff list presenter makes on its screen; @OneExecution calls run once and
 * are not replayed, while showData and showTariffsLoadingState keep only their latest call.
 */
package ru.drarerex.sim.ui.tariff.list

import androidx.fragment.app.DialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.Tariff

interface ITariffListActivity : MvpView {
    fun showData(tariffs: List<Tariff>)
    fun showTariffsLoadingState(loadingState: LoadingState, errorMessage: String?)
    @OneExecution
    fun openTariffAbout(tariffId: Long)

    @OneExecution
    fun showDialog(dialogFragment: DialogFragment)

    @OneExecution
    fun closeResult(link: Link)
}

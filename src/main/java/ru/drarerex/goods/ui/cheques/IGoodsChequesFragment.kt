package ru.drarerex.goods.ui.cheques

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.network.GoodsScannerCheque
import ru.drarerex.core.model.network.GoodsScannerEmpty

interface IGoodsChequesFragment : MvpView {

    fun showCheques(cheques: List<GoodsScannerCheque>, isReload: Boolean, empty: GoodsScannerEmpty?)

    /**
     * Skipped commands are not kept in the view state, so a reattached view never replays them.
     */
    @Skip
    fun showError(message: String?)

    @Skip
    fun openCheque(id: Long)

    @Skip
    fun showChequeSourceChooser()

}

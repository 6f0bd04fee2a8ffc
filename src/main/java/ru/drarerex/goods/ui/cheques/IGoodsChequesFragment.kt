/*
 * Declares the Moxy view contract for the cheques screen, through which the presenter pushes
 * cheque lists, errors and navigation requests; the Skip commands are not kept in the view state.
 */
package ru.drarerex.goods.ui.cheques

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.network.GoodsScannerCheque
import ru.drarerex.core.model.network.GoodsScannerEmpty

interface IGoodsChequesFragment : MvpView {

    fun showCheques(cheques: List<GoodsScannerCheque>, isReload: Boolean, empty: GoodsScannerEmpty?)

    /**
     * Kept until a view is attached and shown to it once.
     */
    @OneExecution
    fun showError(message: String?)

    /**
     * Skip delivers the call only to views attached at that moment and never replays it after they
     * reattach.
     */
    @Skip
    fun openCheque(id: Long)

    @Skip
    fun showChequeSourceChooser()

}

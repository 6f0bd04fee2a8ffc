/*
 * Declares the calls the result dialog accepts: four one-time navigation actions and a replayable
 * content update.
 */
package ru.drarerex.sim.ui.result

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.ResultModal

interface IResultDialogFragment : MvpView {

    @OneExecution
    fun closeDialog()

    @OneExecution
    fun openLivetex()

    @OneExecution
    fun openFeedBack()

    @OneExecution
    fun openHistory()

    fun showData(modal: ResultModal)

}

/*
 * Declares the commands the next-step presenter sends to its dialog. closeDialog and setResult run
 * once, and the generated state keeps showData with AddToEndSingleStrategy.
 */
package ru.drarerex.sim.ui.packages.next_step

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.ResultModal

interface IPackageNextStepDialogFragment : MvpView {

    @OneExecution
    fun closeDialog()

    fun showData(modal: ResultModal)

    @OneExecution
    fun setResult(link: Link)
}

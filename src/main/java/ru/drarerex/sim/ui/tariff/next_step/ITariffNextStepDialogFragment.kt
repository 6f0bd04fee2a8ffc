/*
 * Declares the commands the next-step presenter sends to its bottom-sheet view.
 */
package ru.drarerex.sim.ui.tariff.next_step

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.TariffChange

interface ITariffNextStepDialogFragment : MvpView {

    /**
     * One-shot command, so it is not replayed to a recreated view.
     */
    @OneExecution
    fun closeDialog()

    @OneExecution
    fun setResult(link: Link?)

    fun showData(data: TariffChange)
}

/*
 * Moxy view state for IGoodsChequesFragment, built from two helpers. command wraps a lambda in a
 * ViewCommand with a chosen strategy. run registers that command, passes it to each attached view
 * and marks it applied. Cheque lists keep only their newest call to replay. Opening a cheque and
 * the source chooser are dropped if no view is attached. Errors are delivered once.
 */
package ru.drarerex.goods.ui.cheques

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.drarerex.core.model.network.GoodsScannerCheque
import ru.drarerex.core.model.network.GoodsScannerEmpty

/** The Moxy view state of IGoodsChequesFragment that GoodsChequesPresenterViewStateProvider supplies. */
class `IGoodsChequesFragment$$State` : MvpViewState<IGoodsChequesFragment>(), IGoodsChequesFragment {

    /**
     * The early return skips afterApply, leaving stored commands pending for a view that attaches
     * later.
     */
    private fun run(command: ViewCommand<IGoodsChequesFragment>) {
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { command.apply(it) }
        viewCommands.afterApply(command)
    }

    /**
     * skip true picks SkipStrategy, and false picks AddToEndSingleStrategy. For example,
     * openCheque passes true, so it is never stored and is lost when no view is attached.
     */
    private fun command(name: String, skip: Boolean, block: (IGoodsChequesFragment) -> Unit) =
        object : ViewCommand<IGoodsChequesFragment>(name, if (skip) SkipStrategy::class.java else AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: IGoodsChequesFragment) = block(mvpView)
        }

    override fun showCheques(cheques: List<GoodsScannerCheque>, isReload: Boolean, empty: GoodsScannerEmpty?) =
        run(command("showCheques", false) { it.showCheques(cheques, isReload, empty) })

    /**
     * Built inline because command offers only two strategies, and errors need
     * OneExecutionStateStrategy.
     */
    override fun showError(message: String?) = run(object : ViewCommand<IGoodsChequesFragment>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IGoodsChequesFragment) = mvpView.showError(message)
    })

    override fun openCheque(id: Long) = run(command("openCheque", true) { it.openCheque(id) })

    override fun showChequeSourceChooser() = run(command("showChequeSourceChooser", true) { it.showChequeSourceChooser() })
}

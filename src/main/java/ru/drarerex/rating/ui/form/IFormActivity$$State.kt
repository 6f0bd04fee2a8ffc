/*
 * Sits between the presenter and the attached views. Each showData call becomes a command with the
 * AddToEndSingle strategy, so only the latest one is kept and replayed to a view that attaches
 * later.
 */
package ru.drarerex.rating.ui.form

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.drarerex.core.model.network.RateApp

class `IFormActivity$$State` : MvpViewState<IFormActivity>(), IFormActivity {

    inner class ShowDataCommand(val data: RateApp) :
        ViewCommand<IFormActivity>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: IFormActivity) {
            viewState.showData(data)
        }
    }

    override fun showData(app: RateApp) {
        val command = ShowDataCommand(app)
        // The command is recorded before the view check, so it is stored even when no view is
        // attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showData(app) }
        viewCommands.afterApply(command)
    }
}

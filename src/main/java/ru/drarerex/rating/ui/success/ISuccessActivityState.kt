/*
 * Moxy view state for ISuccessActivity: each showData call is wrapped in a ShowDataCommand and
 * recorded in viewCommands before any view sees it. A view that attaches later replays it, and
 * with AddToEndSingleStrategy only the newest showData command is kept.
 */
package ru.drarerex.rating.ui.success

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.drarerex.core.model.network.RateApp

class `ISuccessActivity$$State` : MvpViewState<ISuccessActivity>(), ISuccessActivity {
    inner class ShowDataCommand(val rateApp: RateApp) : ViewCommand<ISuccessActivity>(
        "showData", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(
            viewInterface: ISuccessActivity
        ) {
            viewInterface.showData(rateApp = rateApp)
        }
    }

    override fun showData(rateApp: RateApp) {
        val viewCommand = ShowDataCommand(rateApp = rateApp)
        viewCommands.beforeApply(viewCommand)
        // With no view attached, the recorded command waits to be replayed on attach.
        if (hasNotView()) return
        views.forEach { it.showData(rateApp = rateApp) }
        viewCommands.afterApply(viewCommand)
    }
}

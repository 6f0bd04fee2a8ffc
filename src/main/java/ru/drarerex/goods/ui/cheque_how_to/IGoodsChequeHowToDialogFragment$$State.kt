/*
 * Sits between a presenter and its IGoodsChequeHowToDialogFragment views. Each of the three view
 * calls is wrapped in a command, registered with viewCommands, passed to every attached view and
 * then marked applied. The how-to content uses AddToEndSingleStrategy, so only its newest call is
 * kept to replay. Errors and navigation use OneExecutionStateStrategy, so each reaches a view
 * once.
 */
package ru.drarerex.goods.ui.cheque_how_to

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GoodsChequeHowTo

/**
 * Records each view call as a command, so views that attach or reattach later get what they
 * missed, according to each command's strategy.
 */
class `IGoodsChequeHowToDialogFragment$$State` : MvpViewState<IGoodsChequeHowToDialogFragment>(), IGoodsChequeHowToDialogFragment {

    override fun showHowTo(howTo: GoodsChequeHowTo) {
        val command = ShowHowToCommand(howTo)
        // beforeApply comes first, so the command is stored under its strategy even when no view
        // is attached below.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-time command stays pending until a view
        // attaches.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showHowTo(howTo)
        }

        // afterApply lets the strategy keep or drop the command now that the views have run it.
        // showHowTo's command stays as the latest content.
        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(message)
        }

        // For an error this removes the command, so a view that attaches later does not see the
        // same error again.
        viewCommands.afterApply(command)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.makeNavigationAction(action)
        }

        // A navigation action is removed here after the views have run it, so a view that attaches
        // later does not repeat it.
        viewCommands.afterApply(command)
    }

    /**
     * Tagged showHowTo. A newer showHowTo call replaces this one in the stored queue instead of
     * adding to it.
     */
    inner class ShowHowToCommand(
        val howTo: GoodsChequeHowTo
    ) : ViewCommand<IGoodsChequeHowToDialogFragment>(
        "showHowTo",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IGoodsChequeHowToDialogFragment) {
            view.showHowTo(howTo)
        }
    }

    inner class ShowErrorCommand(
        val message: String?
    ) : ViewCommand<IGoodsChequeHowToDialogFragment>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IGoodsChequeHowToDialogFragment) {
            view.showError(message)
        }
    }

    inner class MakeNavigationActionCommand(
        val action: MainNavigationAction
    ) : ViewCommand<IGoodsChequeHowToDialogFragment>(
        "makeNavigationAction",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: IGoodsChequeHowToDialogFragment) {
            view.makeNavigationAction(action)
        }
    }
}

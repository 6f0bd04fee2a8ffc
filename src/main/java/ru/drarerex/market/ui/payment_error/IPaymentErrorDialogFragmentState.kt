/*
 * Records each dialog call as a command by its strategy and forwards it to all attached views.
 * showData uses AddToEndSingle, so a newly attached view receives the most recent modal data.
 * makeNavigationAction uses OneExecution, so a link opens once and is not repeated after reattach.
 */
package ru.drarerex.market.ui.payment_error

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ResultModal

@Suppress("KDocUnresolvedReference")
open class `IPaymentErrorDialogFragment$$State` : MvpViewState<IPaymentErrorDialogFragment>(),
    IPaymentErrorDialogFragment {
    /**
     * Класс команды действия AddToEndSingle для команды showData
     * @see IPaymentErrorDialogFragment.showData
     */
    inner class ShowDataCommand(
        val modalData: ResultModal
    ) : ViewCommand<IPaymentErrorDialogFragment>(
        "showData",
        AddToEndSingleStrategy::class.java) {

        override fun apply(viewInterface: IPaymentErrorDialogFragment) {
            viewInterface.showData(modalData)
        }
    }

    override fun showData(modalData: ResultModal) {
        val command = ShowDataCommand(modalData)
        // Recording the command first means that modal data sent while detached still reaches the
        // view when it attaches.
        viewCommands.beforeApply(command)

        // No attached view: delivery is deferred to the replay on the next attach.
        if (hasNotView()) {
            return
        }

        // Every currently attached view renders the same modal data.
        views.forEach { it.showData(modalData) }

        // For AddToEndSingle the command stays stored after delivery, so a recreated view gets the
        // data again.
        viewCommands.afterApply(command)
    }

    /**
     * Класс команды действия OneExecution для команды makeNavigationAction
     * @see IPaymentErrorDialogFragment.makeNavigationAction
     */
    inner class MakeNavigationActionCommand(
        val action: MainNavigationAction
    ) : ViewCommand<IPaymentErrorDialogFragment>(
        "makeNavigationAction",
        OneExecutionStateStrategy::class.java) {

        override fun apply(viewInterface: IPaymentErrorDialogFragment) {
            viewInterface.makeNavigationAction(action)
        }
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        // Queued before delivery so that a detached dialog still performs the navigation once it
        // reattaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.makeNavigationAction(action) }

        // OneExecution drops the command here, so a rotation after navigating does not navigate
        // again.
        viewCommands.afterApply(command)
    }
}

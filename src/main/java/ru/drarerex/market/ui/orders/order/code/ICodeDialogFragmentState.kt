/*
 * Implements the dialog interface by turning each call into a command, recording it by its
 * strategy, and forwarding it to every attached view. showCodeImage uses AddToEndSingle, so only
 * the latest image command is kept and replayed to a view that attaches later.
 * makeNavigationAction uses OneExecution, so it is delivered once and then removed.
 */
package ru.drarerex.market.ui.orders.order.code

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.OrderCouponViewType

@Suppress("KDocUnresolvedReference")
open class `ICodeDialogFragment$$State` : MvpViewState<ICodeDialogFragment>(), ICodeDialogFragment {
    /**
     * Класс команды действия AddToEndSingle для команды showCodeImage
     * @see ICodeDialogFragment.showCodeImage
     */
    inner class ShowCodeImageCommand(
        val image: String,
        val type: OrderCouponViewType
    ) : ViewCommand<ICodeDialogFragment>(
        "showCodeImage",
        AddToEndSingleStrategy::class.java) {

        override fun apply(viewInterface: ICodeDialogFragment) {
            viewInterface.showCodeImage(image, type)
        }
    }

    override fun showCodeImage(image: String, type: OrderCouponViewType) {
        val command = ShowCodeImageCommand(image, type)
        // The command is recorded before delivery, so a call made while no view is attached is
        // still kept for the next attach.
        viewCommands.beforeApply(command)

        // With no view attached, delivery and afterApply are skipped, and the stored command waits
        // in the queue.
        if (hasNotView()) {
            return
        }

        // Each attached view gets the call directly; the recorded command is used only for views
        // that attach later.
        views.forEach { it.showCodeImage(image, type) }

        // Lets the strategy prune after delivery. AddToEndSingle keeps the command for replay,
        // while OneExecution removes it.
        viewCommands.afterApply(command)
    }

    /**
     * Класс команды действия OneExecution для команды makeNavigationAction
     * @see ICodeDialogFragment.makeNavigationAction
     */
    inner class MakeNavigationActionCommand(
        val action: MainNavigationAction
    ) : ViewCommand<ICodeDialogFragment>(
        "makeNavigationAction",
        OneExecutionStateStrategy::class.java) {

        override fun apply(viewInterface: ICodeDialogFragment) {
            viewInterface.makeNavigationAction(action)
        }
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)

        // A navigation request made while detached stays queued and fires exactly once on the next
        // attach.
        if (hasNotView()) {
            return
        }

        views.forEach { it.makeNavigationAction(action) }

        viewCommands.afterApply(command)
    }
}

/*
 * Connects the orders presenter to its attached IOrdersFragment views. Each interface call is
 * wrapped in a ViewCommand, queued under a strategy, sent to every attached view, and then passed
 * back to the queue. Dialog and navigation calls use the one-execution strategy, so they run once.
 * The loading state and the order list use add-to-end-single, so a view that attaches later gets
 * only the latest of each.
 */
package ru.drarerex.market.ui.orders

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import androidx.fragment.app.DialogFragment
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.market.model.OrdersItem

/**
 * Moxy view state (the code Moxy's processor writes; not in the tree): each call is recorded as a
 * command with the interface's strategy, forwarded to the attached views and replayed on attach.
 */
class `IOrdersFragment$$State` : MvpViewState<IOrdersFragment>(), IOrdersFragment {

    /**
     * Keeps the dialog instance inside the command, so a call made while no view is attached can
     * still be delivered later.
     */
    inner class ShowDialogFragmentCommand(val fragment: DialogFragment) :
        ViewCommand<IOrdersFragment>("showDialogFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrdersFragment) = view.showDialogFragment(fragment)
    }

    override fun showDialogFragment(fragment: DialogFragment) {
        val command = ShowDialogFragmentCommand(fragment)
        // The command is queued before the view check. A dialog requested while no view is
        // attached therefore still waits and reaches the next view that attaches.
        viewCommands.beforeApply(command)
        // With no attached view the method returns before afterApply. The one-execution command
        // stays queued until an attach delivers it, and is then removed.
        if (hasNotView()) return
        views.forEach { it.showDialogFragment(fragment) }
        viewCommands.afterApply(command)
    }

    inner class MakeNavigationActionCommand(val action: MainNavigationAction) :
        ViewCommand<IOrdersFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IOrdersFragment) = view.makeNavigationAction(action)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)
        // Navigation follows the same order. It is queued first, delivered now or on the next
        // attach, and dropped by afterApply so it is not repeated.
        if (hasNotView()) return
        views.forEach { it.makeNavigationAction(action) }
        viewCommands.afterApply(command)
    }

    /**
     * The four values travel in one command, so a replay restores the loading state, reload flag,
     * emptiness flag and the nullable error message together.
     */
    inner class ShowOrdersLoadingStateCommand(val loadingState: LoadingState, val isReload: Boolean, val isEmpty: Boolean, val errorMessage: String?) :
        ViewCommand<IOrdersFragment>("showOrdersLoadingState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOrdersFragment) = view.showOrdersLoadingState(loadingState, isReload, isEmpty, errorMessage)
    }

    override fun showOrdersLoadingState(loadingState: LoadingState, isReload: Boolean, isEmpty: Boolean, errorMessage: String?) {
        val command = ShowOrdersLoadingStateCommand(loadingState, isReload, isEmpty, errorMessage)
        // Add-to-end-single drops the earlier loading-state command first. After a loading call
        // and then a success call, a new view receives only the success call.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showOrdersLoadingState(loadingState, isReload, isEmpty, errorMessage) }
        viewCommands.afterApply(command)
    }

    inner class ShowOrdersCommand(val items: List<OrdersItem>) :
        ViewCommand<IOrdersFragment>("showOrders", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IOrdersFragment) = view.showOrders(items)
    }

    override fun showOrders(items: List<OrdersItem>) {
        val command = ShowOrdersCommand(items)
        // The list is replaced in the queue the same way, so a reattached view gets the last list
        // passed here, which may be empty.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showOrders(items) }
        viewCommands.afterApply(command)
    }
}

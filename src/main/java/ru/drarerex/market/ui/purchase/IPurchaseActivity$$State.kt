/*
 * Records each view call as a Moxy command before sending it to every attached view, so a view
 * that attaches later still gets what it missed. Each public method builds a command, passes it to
 * viewCommands.beforeApply, returns early when no view is attached, and otherwise calls the same
 * method on every view and then afterApply. All four commands use OneExecutionStateStrategy. A
 * command held while no view was attached therefore runs once on the next attach and is then
 * dropped.
 */
package ru.drarerex.market.ui.purchase

import androidx.fragment.app.Fragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.Link

class `IPurchaseActivity$$State` : MvpViewState<IPurchaseActivity>(), IPurchaseActivity {

    override fun showInitFragment(fragment: Fragment) {
        val viewCommand = ShowInitFragmentCommand(fragment)
        // The command is queued before the view check so that it is kept when no view is attached.
        viewCommands.beforeApply(viewCommand)

        // With no view attached, the command stays queued and is applied when a view next
        // attaches.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showInitFragment(fragment)
        }

        // Under the one-execution strategy this removes the command, so later attaches do not
        // repeat it.
        viewCommands.afterApply(viewCommand)
    }

    override fun pushFragment(fragment: Fragment, addToBackStack: Boolean) {
        val viewCommand = PushFragmentCommand(fragment, addToBackStack)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.pushFragment(fragment, addToBackStack)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun close() {
        val viewCommand = CloseCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.close()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun setResult(link: Link) {
        val viewCommand = SetResultCommand(link)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setResult(link)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Delivered once and then removed, so a recreated activity does not add the initial fragment
     * again.
     */
    inner class ShowInitFragmentCommand(val fragment: Fragment) : ViewCommand<IPurchaseActivity>(
        "showInitFragment", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(viewState: IPurchaseActivity) {
            viewState.showInitFragment(fragment)
        }
    }

    inner class PushFragmentCommand(val fragment: Fragment, val addToBackStack: Boolean) :
        ViewCommand<IPurchaseActivity>(
            "pushFragment", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(viewState: IPurchaseActivity) {
            viewState.pushFragment(fragment, addToBackStack)
        }
    }

    inner class CloseCommand : ViewCommand<IPurchaseActivity>(
        "close", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(viewState: IPurchaseActivity) {
            viewState.close()
        }
    }

    /**
     * Replaying this on a recreated activity would set the result and finish it again; the
     * one-execution strategy lets it be applied only once.
     */
    inner class SetResultCommand(val link: Link) : ViewCommand<IPurchaseActivity>(
        "setResult", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(viewState: IPurchaseActivity) {
            viewState.setResult(link)
        }
    }
}

/*
 * Records each IPurchaseActivity call as a Moxy command and forwards it to every attached view, so
 * the presenter can issue navigation and result calls whether or not an activity is attached. Each
 * public method builds its command, passes it to viewCommands.beforeApply, returns if no view is
 * attached, and otherwise calls the same method on each view before calling afterApply. All four
 * commands use OneExecutionStateStrategy. A command issued with no view attached waits in the
 * queue, is replayed once on the next attach and is then removed. A command delivered directly is
 * removed by afterApply.
 */
package ru.drarerex.sim.ui.purchase

import androidx.fragment.app.Fragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.Link

class `IPurchaseActivity$$State` : MvpViewState<IPurchaseActivity>(), IPurchaseActivity {

    /**
     * Holds the fragment so that apply can replay the call on a view that attaches after the call
     * was made.
     */
    inner class ShowInitFragmentCommand(
        val fragment: Fragment
    ) : ViewCommand<IPurchaseActivity>("showInitFragment", OneExecutionStateStrategy::class.java) {

        override fun apply(activity: IPurchaseActivity) {
            activity.showInitFragment(fragment)
        }
    }

    override fun showInitFragment(fragment: Fragment) {
        val command = ShowInitFragmentCommand(fragment)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued for the next attached view
        // instead of being removed.
        if (hasNotView()) return
        for (activity in views) {
            activity.showInitFragment(fragment)
        }
        viewCommands.afterApply(command)
    }

    inner class PushFragmentCommand(
        val fragment: Fragment
    ) : ViewCommand<IPurchaseActivity>("pushFragment", OneExecutionStateStrategy::class.java) {

        override fun apply(activity: IPurchaseActivity) {
            activity.pushFragment(fragment)
        }
    }

    override fun pushFragment(fragment: Fragment) {
        val command = PushFragmentCommand(fragment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (activity in views) {
            activity.pushFragment(fragment)
        }
        viewCommands.afterApply(command)
    }

    inner class SetResultCommand(
        val link: Link?
    ) : ViewCommand<IPurchaseActivity>("setResult", OneExecutionStateStrategy::class.java) {

        override fun apply(activity: IPurchaseActivity) {
            activity.setResult(link)
        }
    }

    override fun setResult(link: Link?) {
        val command = SetResultCommand(link)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (activity in views) {
            activity.setResult(link)
        }
        viewCommands.afterApply(command)
    }

    inner class CloseCommand : ViewCommand<IPurchaseActivity>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(activity: IPurchaseActivity) {
            activity.close()
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (activity in views) {
            activity.close()
        }
        viewCommands.afterApply(command)
    }
}

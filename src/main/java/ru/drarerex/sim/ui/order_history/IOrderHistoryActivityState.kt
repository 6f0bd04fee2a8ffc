/*
 * Forwards showInitFragment to attached views and keeps it in the view state.
 * AddToEndSingleStrategy replaces any earlier command of this kind and keeps the newest queued, so
 * a later-attached view, such as a recreated activity, is handed the same fragment again.
 */
package ru.drarerex.sim.ui.order_history

import androidx.fragment.app.Fragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `IOrderHistoryActivity$$State` : MvpViewState<IOrderHistoryActivity>(), IOrderHistoryActivity {

    inner class ShowInitFragmentCommand(
        val fragment: Fragment
    ) : ViewCommand<IOrderHistoryActivity>(
        "showInitFragment",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(activity: IOrderHistoryActivity) {
            activity.showInitFragment(fragment)
        }
    }

    override fun showInitFragment(fragment: Fragment) {
        val command = ShowInitFragmentCommand(fragment)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (activity in views) {
            activity.showInitFragment(fragment)
        }
        viewCommands.afterApply(command)
    }

}

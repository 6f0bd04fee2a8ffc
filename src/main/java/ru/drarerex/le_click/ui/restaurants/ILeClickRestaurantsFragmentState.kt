/*
 * Records each presenter call to the restaurants screen as a Moxy command and forwards it to every
 * attached view, so that a view attached or recreated later can be brought up to date. Each
 * override builds its command and hands it to viewCommands.beforeApply, which queues it according
 * to the command's strategy. It returns early if no view is attached; otherwise it calls the same
 * method on each view and then calls afterApply. The four display calls keep only their latest
 * command, while navigation, error and clearing are dropped once they have reached a view.
 */
package ru.drarerex.le_click.ui.restaurants

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickEmptyData
import ru.drarerex.core.model.network.LeClickRestaurant

// Moxy finds the view state by the "$$State" suffix of the view interface name
class `ILeClickRestaurantsFragment$$State` : MvpViewState<ILeClickRestaurantsFragment>(), ILeClickRestaurantsFragment {

    /**
     * The command is queued before the view check, so it is still replayed on attach when no view
     * is present. Under AddToEndSingleStrategy it also replaces any earlier showCategoryName
     * command, so only the latest name survives.
     */
    override fun showCategoryName(name: String) {
        val command = ShowCategoryNameCommand(name)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // Attached views get the call directly; afterApply then lets the strategy decide whether
        // the command stays queued for later views.
        for (fragment in views) {
            fragment.showCategoryName(name)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The three arguments travel in one command, so a replay restores them together. For example,
     * calling showData(listA, true, null) and then showData(listB, false, null) leaves only the
     * listB command to replay.
     */
    override fun showData(data: List<LeClickRestaurant?>?, isReload: Boolean, emptyData: LeClickEmptyData?) {
        val command = ShowDataCommand(data, isReload, emptyData)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (fragment in views) {
            fragment.showData(data, isReload, emptyData)
        }
        viewCommands.afterApply(command)
    }

    override fun showClearAvailability(isAvailable: Boolean) {
        val command = ShowClearAvailabilityCommand(isAvailable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (fragment in views) {
            fragment.showClearAvailability(isAvailable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The size is passed through unchanged, so zero reaches the view as given.
     */
    override fun showFilterCounter(size: Int) {
        val command = ShowFilterCounterCommand(size)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (fragment in views) {
            fragment.showFilterCounter(size)
        }
        viewCommands.afterApply(command)
    }

    /**
     * With OneExecutionStateStrategy, an action issued while no view is attached waits in the
     * queue and runs once on attach.
     */
    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (fragment in views) {
            fragment.makeNavigationAction(action)
        }
        // Here the strategy removes the delivered one-shot command, which keeps a recreated view
        // from navigating a second time.
        viewCommands.afterApply(command)
    }

    /**
     * A null message is forwarded unchanged to each view.
     */
    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (fragment in views) {
            fragment.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun clearToLeClick() {
        val command = ClearToLeClickCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (fragment in views) {
            fragment.clearToLeClick()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string is what AddToEndSingleStrategy matches when evicting older commands, so two
     * commands sharing a tag would replace each other.
     */
    inner class ShowCategoryNameCommand(val name: String) :
        ViewCommand<ILeClickRestaurantsFragment>("showCategoryName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILeClickRestaurantsFragment) {
            view.showCategoryName(name)
        }
    }

    inner class ShowDataCommand(val data: List<LeClickRestaurant?>?, val isReload: Boolean, val emptyData: LeClickEmptyData?) :
        ViewCommand<ILeClickRestaurantsFragment>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILeClickRestaurantsFragment) {
            view.showData(data, isReload, emptyData)
        }
    }

    inner class ShowClearAvailabilityCommand(val isAvailable: Boolean) :
        ViewCommand<ILeClickRestaurantsFragment>("showClearAvailability", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILeClickRestaurantsFragment) {
            view.showClearAvailability(isAvailable)
        }
    }

    inner class ShowFilterCounterCommand(val size: Int) :
        ViewCommand<ILeClickRestaurantsFragment>("showFilterCounter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILeClickRestaurantsFragment) {
            view.showFilterCounter(size)
        }
    }

    /**
     * Each command stores its arguments, so a later view receives the values from the original
     * call.
     */
    inner class MakeNavigationActionCommand(val action: MainNavigationAction) :
        ViewCommand<ILeClickRestaurantsFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILeClickRestaurantsFragment) {
            view.makeNavigationAction(action)
        }
    }

    inner class ShowErrorCommand(val message: String?) :
        ViewCommand<ILeClickRestaurantsFragment>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILeClickRestaurantsFragment) {
            view.showError(message)
        }
    }

    /**
     * Although it has no arguments, each call still adds its own queue entry until it is
     * delivered.
     */
    inner class ClearToLeClickCommand :
        ViewCommand<ILeClickRestaurantsFragment>("clearToLeClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILeClickRestaurantsFragment) {
            view.clearToLeClick()
        }
    }
}

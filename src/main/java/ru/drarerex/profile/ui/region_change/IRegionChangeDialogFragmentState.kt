/*
 * Moxy view state that stands between the presenter and the region change view.
 */
package ru.drarerex.profile.ui.region_change

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ResultModal

/**
 * Each call builds a command, records it through the command queue's strategy, and forwards it to
 * every attached view. This lets commands given while no view is attached reach a view later.
 */
class `IRegionChangeDialogFragment$$State` :
    MvpViewState<IRegionChangeDialogFragment>(),
    IRegionChangeDialogFragment {

    override fun showInfo(modal: ResultModal) {
        val command = ShowInfoCommand(modal)
        // beforeApply stores the command according to its strategy before any delivery happens.
        viewCommands.beforeApply(command)
        // With no attached view, the method returns early. The command stays queued and is applied
        // when a view attaches.
        if (hasNotView()) return
        for (view in views) view.showInfo(modal)
        // After delivery, afterApply lets the strategy drop the command. One-execution commands
        // are removed here, so they do not repeat on a later reattach.
        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showError(message)
        viewCommands.afterApply(command)
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.makeNavigationAction(action)
        viewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.close()
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps only the newest showInfo command in the queue, so a reattached view
     * gets only the latest modal.
     */
    inner class ShowInfoCommand(val modal: ResultModal) :
        ViewCommand<IRegionChangeDialogFragment>("showInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IRegionChangeDialogFragment) {
            view.showInfo(modal)
        }
    }

    /**
     * One-execution commands are kept only until one delivery. The error, navigation and close
     * commands below behave the same way.
     */
    inner class ShowErrorCommand(val message: String?) :
        ViewCommand<IRegionChangeDialogFragment>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IRegionChangeDialogFragment) {
            view.showError(message)
        }
    }

    inner class MakeNavigationActionCommand(val action: MainNavigationAction) :
        ViewCommand<IRegionChangeDialogFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IRegionChangeDialogFragment) {
            view.makeNavigationAction(action)
        }
    }

    /**
     * CloseCommand carries no data. It only replays dismissal once on a view.
     */
    inner class CloseCommand : ViewCommand<IRegionChangeDialogFragment>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IRegionChangeDialogFragment) {
            view.close()
        }
    }

}

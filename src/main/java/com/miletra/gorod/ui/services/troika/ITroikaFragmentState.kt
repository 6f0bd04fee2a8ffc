/*
 * Moxy view state between the Troika presenter and its views. Each method wraps its call in a
 * command, registers it in viewCommands, forwards the call to every attached view, then marks it
 * applied. Data commands use AddToEndSingleStrategy, so only the latest call per method is kept
 * and replayed to a view that attaches later. The rest use OneExecutionStateStrategy and leave the
 * queue once delivered. With no view attached, a call stops after registration and its command
 * waits for the next view.
 */
package com.miletra.gorod.ui.services.troika

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.CardInfo
import ru.drarerex.core.model.network.TravelHistoryItem

open class `ITroikaFragment$$State` : MvpViewState<ITroikaFragment>(), ITroikaFragment {
    /**
     * Only the newest bonus count survives in the queue, so a view attaching later sees the last
     * value, not every change.
     */
    inner class ShowBonusesCommand(val bonuses: Int) : ViewCommand<ITroikaFragment>("showBonuses", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITroikaFragment) {
            view.showBonuses(bonuses)
        }
    }

    /**
     * Holds the CardInfo reference passed in, and that reference is what gets replayed.
     */
    inner class ShowDataCommand(val data: CardInfo) : ViewCommand<ITroikaFragment>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITroikaFragment) {
            view.showData(data)
        }
    }

    /**
     * Holds the visits list reference, which is replayed as-is to a later view.
     */
    inner class ShowTravelHistoryCommand(val visits: List<TravelHistoryItem>) : ViewCommand<ITroikaFragment>("showTravelHistory", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITroikaFragment) {
            view.showTravelHistory(visits)
        }
    }

    /**
     * Kept only until it has run on a view, so a recreated view does not show the same dialog
     * again.
     */
    inner class ShowDialogCommand(val dialogFragment: DialogFragment) : ViewCommand<ITroikaFragment>("showDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITroikaFragment) {
            view.showDialog(dialogFragment)
        }
    }

    /**
     * Keeps a reference to the Fragment until delivered, and a later view receives that same
     * instance.
     */
    inner class ShowFragmentCommand(val fragment: Fragment) : ViewCommand<ITroikaFragment>("showFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITroikaFragment) {
            view.showFragment(fragment)
        }
    }

    inner class OpenChatCommand : ViewCommand<ITroikaFragment>("openChat", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITroikaFragment) {
            view.openChat()
        }
    }

    inner class OpenMailCommand : ViewCommand<ITroikaFragment>("openMail", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITroikaFragment) {
            view.openMail()
        }
    }

    inner class OpenCardConfirmationCreateCommand : ViewCommand<ITroikaFragment>("openCardConfirmationCreate", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITroikaFragment) {
            view.openCardConfirmationCreate()
        }
    }

    inner class OpenCardConfirmationReplaceCommand : ViewCommand<ITroikaFragment>("openCardConfirmationReplace", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITroikaFragment) {
            view.openCardConfirmationReplace()
        }
    }

    inner class ShowCopyToastCommand : ViewCommand<ITroikaFragment>("showCopyToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ITroikaFragment) {
            view.showCopyToast()
        }
    }

    override fun showBonuses(bonuses: Int) {
        val command = ShowBonusesCommand(bonuses)
        // Registering before the view check means the call is remembered even with no view, to be
        // replayed when one attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Every attached view gets the call directly; the queued command is not applied here.
        for (view in views) {
            view.showBonuses(bonuses)
        }

        // Lets the strategy react to a finished delivery; for add-to-end-single commands the
        // command stays queued.
        viewCommands.afterApply(command)
    }

    override fun showData(data: CardInfo) {
        val command = ShowDataCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showData(data)
        }

        viewCommands.afterApply(command)
    }

    override fun showTravelHistory(visits: List<TravelHistoryItem>) {
        val command = ShowTravelHistoryCommand(visits)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTravelHistory(visits)
        }

        viewCommands.afterApply(command)
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        val command = ShowDialogCommand(dialogFragment)
        viewCommands.beforeApply(command)

        // With no view, the dialog command stays queued and opens the dialog when a view attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDialog(dialogFragment)
        }

        // Removes the one-execution command, so views attaching afterwards never reopen the
        // dialog.
        viewCommands.afterApply(command)
    }

    override fun showFragment(fragment: Fragment) {
        val command = ShowFragmentCommand(fragment)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFragment(fragment)
        }

        viewCommands.afterApply(command)
    }

    override fun openChat() {
        val command = OpenChatCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openChat()
        }

        viewCommands.afterApply(command)
    }

    override fun openMail() {
        val command = OpenMailCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openMail()
        }

        viewCommands.afterApply(command)
    }

    override fun openCardConfirmationCreate() {
        val command = OpenCardConfirmationCreateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openCardConfirmationCreate()
        }

        viewCommands.afterApply(command)
    }

    override fun openCardConfirmationReplace() {
        val command = OpenCardConfirmationReplaceCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openCardConfirmationReplace()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A copy toast requested while no view is attached is shown once, when the next view attaches.
     */
    override fun showCopyToast() {
        val command = ShowCopyToastCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCopyToast()
        }

        viewCommands.afterApply(command)
    }
}

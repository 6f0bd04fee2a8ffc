/*
 * Sits between HowToPresenter and the attached dialog views. Each method wraps its call in a
 * command, queues it through viewCommands by the command's strategy, calls every attached view,
 * then reports completion with afterApply. showInfo uses AddToEndSingleStrategy, so only the
 * latest showInfo is kept and replayed when a view attaches again. openLinkInBrowser, exit and
 * makeNavigationAction use OneExecutionStateStrategy, so each is delivered once and then dropped.
 */
package ru.drarerex.offers.ui.partner_card.modal.how_to

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Partner

class `IHowToDialogFragment$$State` : MvpViewState<IHowToDialogFragment>(),
    IHowToDialogFragment {

    inner class ShowInfoCommand(val partner: Partner) :
        ViewCommand<IHowToDialogFragment>(
            "showInfo",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewInterface: IHowToDialogFragment) {
            viewInterface.showInfo(partner)
        }
    }

    override fun showInfo(partner: Partner) {
        val command = ShowInfoCommand(partner)
        // The command is queued before checking for views, so it is not lost when none is
        // attached.
        viewCommands.beforeApply(command)

        // With no view attached the command stays queued and is applied when a view attaches.
        if (hasNotView()) return

        for (fragment in views) {
            fragment.showInfo(partner)
        }

        // For this strategy the command stays in the queue, so a re-attached view gets the latest
        // info.
        viewCommands.afterApply(command)
    }

    inner class OpenLinkInBrowserCommand(val link: String) :
        ViewCommand<IHowToDialogFragment>(
            "openLinkInBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(viewInterface: IHowToDialogFragment) {
            viewInterface.openLinkInBrowser(link)
        }
    }

    override fun openLinkInBrowser(link: String) {
        val command = OpenLinkInBrowserCommand(link)
        // A one-execution command queued while no view is attached runs once on the next attach.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (fragment in views) {
            fragment.openLinkInBrowser(link)
        }

        // Here the command leaves the queue, so a browser opened once is not reopened when the
        // view attaches again.
        viewCommands.afterApply(command)
    }

    inner class ExitCommand : ViewCommand<IHowToDialogFragment>(
        "exit",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewInterface: IHowToDialogFragment) {
            viewInterface.exit()
        }
    }

    override fun exit() {
        val command = ExitCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (fragment in views) {
            fragment.exit()
        }

        viewCommands.afterApply(command)
    }

    inner class MakeNavigationActionCommand(val action: MainNavigationAction) :
        ViewCommand<IHowToDialogFragment>(
            "makeNavigationAction",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(viewInterface: IHowToDialogFragment) {
            viewInterface.makeNavigationAction(action)
        }
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (fragment in views) {
            fragment.makeNavigationAction(action)
        }

        viewCommands.afterApply(command)
    }

}

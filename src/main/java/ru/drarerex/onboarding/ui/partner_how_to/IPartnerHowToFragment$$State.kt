/*
 * Sits between the presenter and its attached views. Each call wraps its arguments in a command
 * and queues it with beforeApply. It then forwards the call to every attached view and calls
 * afterApply. When no view is attached, the method returns right after queuing, so the command
 * stays in viewCommands and is replayed when a view attaches. AddToEndSingleStrategy keeps only
 * the latest showHowto for replay. OneExecutionStateStrategy delivers showError and showFragment
 * once.
 */
package ru.drarerex.onboarding.ui.partner_how_to

import androidx.fragment.app.Fragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.network.HowTo

internal open class `IPartnerHowToFragment$$State` : MvpViewState<IPartnerHowToFragment>(), IPartnerHowToFragment {

    override fun showHowto(data: HowTo?) {
        val command = ShowHowtoCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = views
        for (it in views) {
            it.showHowto(data)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showFragment(fragment: Fragment) {
        val command = ShowFragmentCommand(fragment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.showFragment(fragment)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command stores its arguments, so apply can repeat the same call on a view that attaches
     * later.
     */
    inner class ShowFragmentCommand(
        val fragment: Fragment
    ) : ViewCommand<IPartnerHowToFragment>("showFragment", OneExecutionStateStrategy::class.java) {

        override fun apply(viewStateListener: IPartnerHowToFragment) {
            viewStateListener.showFragment(fragment)
        }
    }

    inner class ShowErrorCommand(
        val message: String?
    ) : ViewCommand<IPartnerHowToFragment>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(viewStateListener: IPartnerHowToFragment) {
            viewStateListener.showError(message)
        }
    }

    inner class ShowHowtoCommand(
        val data: HowTo?
    ) : ViewCommand<IPartnerHowToFragment>("showHowto", AddToEndSingleStrategy::class.java) {

        override fun apply(viewStateListener: IPartnerHowToFragment) {
            viewStateListener.showHowto(data)
        }
    }
}

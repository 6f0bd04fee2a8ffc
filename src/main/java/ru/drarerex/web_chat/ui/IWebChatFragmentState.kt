/*
 * Moxy view state between the presenter and any attached IWebChatFragment views. Each call wraps
 * its arguments in a command and lets the command's strategy record it. It then forwards the call
 * to every attached view and reports the call as applied. Moxy delivers commands recorded while no
 * view is attached once a view attaches.
 */
package ru.drarerex.web_chat.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction

open class `IWebChatFragment$$State` : MvpViewState<IWebChatFragment>(), IWebChatFragment {
    override fun makeNavigationAction(action: MainNavigationAction) {
        val command = MakeNavigationActionCommand(action)
        // This runs before the view check so that the command is recorded even when no view is
        // attached.
        viewCommands.beforeApply(command)

        // Returning early skips afterApply, so a one-shot command stays queued until a view
        // attaches rather than being lost.
        if (hasNotView()) return

        views.forEach { it.makeNavigationAction(action) }

        // Under the one-shot strategy this removes the delivered command from the queue; under
        // add-to-end-single the command stays for later replay.
        viewCommands.afterApply(command)
    }

    override fun pushDialogFragment(dialogFragment: DialogFragment) {
        val command = PushDialogFragmentCommand(dialogFragment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.pushDialogFragment(dialogFragment) }

        viewCommands.afterApply(command)
    }

    override fun pushFragment(fragment: Fragment) {
        val command = PushFragmentCommand(fragment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.pushFragment(fragment) }

        viewCommands.afterApply(command)
    }

    override fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?) {
        val command = ShowMetadataLoadingStateCommand(loadingState, errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMetadataLoadingState(loadingState, errorMessage) }

        viewCommands.afterApply(command)
    }

    inner class MakeNavigationActionCommand(
        val action: MainNavigationAction,
    ) : ViewCommand<IWebChatFragment>("makeNavigationAction", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IWebChatFragment) {
            mvpView.makeNavigationAction(action)
        }
    }

    inner class PushDialogFragmentCommand(
        val dialogFragment: DialogFragment,
    ) : ViewCommand<IWebChatFragment>("pushDialogFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IWebChatFragment) {
            mvpView.pushDialogFragment(this.dialogFragment)
        }
    }

    inner class PushFragmentCommand(
        val fragment: Fragment,
    ) : ViewCommand<IWebChatFragment>("pushFragment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IWebChatFragment) {
            mvpView.pushFragment(this.fragment)
        }
    }

    inner class ShowMetadataLoadingStateCommand(
        val loadingState: LoadingState,
        val errorMessage: String?,
    ) : ViewCommand<IWebChatFragment>("showMetadataLoadingState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IWebChatFragment) {
            mvpView.showMetadataLoadingState(this.loadingState, this.errorMessage)
        }
    }
}

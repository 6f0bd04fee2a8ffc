/*
 * Records each ITroikaConfirmationActivity call as a Moxy view command and forwards it to the
 * attached views, so a view that attaches later gets what it missed. pushFragment and both
 * showSuccess calls are queued until they run once. showInitFragment and showMetadataLoadingState
 * keep only their latest call for replay.
 */
package ru.drarerex.troika_confirmation.ui.troika_confirmation

import androidx.fragment.app.Fragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.TroikaBindingResultModal

/** The Moxy view state of ITroikaConfirmationActivity: @OneExecution commands run once, the rest replay. */
class `ITroikaConfirmationActivity$$State` : MvpViewState<ITroikaConfirmationActivity>(), ITroikaConfirmationActivity {

    // Inline: each call site gets its own command class, so AddToEndSingle keeps one of each command.
    private inline fun run(name: String, once: Boolean, crossinline block: (ITroikaConfirmationActivity) -> Unit) {
        val command = object : ViewCommand<ITroikaConfirmationActivity>(
            name, if (once) OneExecutionStateStrategy::class.java else AddToEndSingleStrategy::class.java
        ) {
            override fun apply(mvpView: ITroikaConfirmationActivity) = block(mvpView)
        }
        // beforeApply stores the command under its strategy before the view check, so a call made
        // while no view is attached is kept for replay instead of lost.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { command.apply(it) }
        // afterApply lets the strategy drop commands that have now run, as one-execution commands
        // are.
        viewCommands.afterApply(command)
    }

    override fun pushFragment(fragment: Fragment) = run("pushFragment", true) { it.pushFragment(fragment) }

    override fun showInitFragment(fragment: Fragment) = run("showInitFragment", false) { it.showInitFragment(fragment) }

    override fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?) =
        run("showMetadataLoadingState", false) { it.showMetadataLoadingState(loadingState, errorMessage) }

    override fun showSuccess(number: String) = run("showSuccess", true) { it.showSuccess(number) }

    override fun showSuccess(modal: TroikaBindingResultModal) = run("showSuccess", true) { it.showSuccess(modal) }
}

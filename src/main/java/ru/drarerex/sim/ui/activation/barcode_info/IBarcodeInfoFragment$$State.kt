/*
 * Queues the barcode-info presenter's calls and delivers them to IBarcodeInfoFragment views as
 * Moxy commands. showData and showMetadataLoadingState replay when a view reattaches, each keeping
 * only its most recent arguments. Camera permission requests and navigation actions run once. run
 * wraps each call in a command, records it, and applies it to every view currently attached.
 */
package ru.drarerex.sim.ui.activation.barcode_info

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.SimActivation
import ru.drarerex.sim.model.ActivationNavigationAction

/** The Moxy view state of IBarcodeInfoFragment: @OneExecution commands run once, the rest replay. */
class `IBarcodeInfoFragment$$State` : MvpViewState<IBarcodeInfoFragment>(), IBarcodeInfoFragment {

    // Inline: each call site gets its own command class, so AddToEndSingle keeps one of each command.
    private inline fun run(name: String, once: Boolean, crossinline block: (IBarcodeInfoFragment) -> Unit) {
        val command = object : ViewCommand<IBarcodeInfoFragment>(
            name, if (once) OneExecutionStateStrategy::class.java else AddToEndSingleStrategy::class.java
        ) {
            override fun apply(mvpView: IBarcodeInfoFragment) = block(mvpView)
        }
        viewCommands.beforeApply(command)
        // While detached, afterApply is skipped, so a one-shot command such as
        // requestCameraPermission stays queued until the next view attaches, and only then is
        // removed.
        if (hasNotView()) return
        views.forEach { command.apply(it) }
        viewCommands.afterApply(command)
    }

    /**
     * A later showData replaces an earlier queued one, so a reattached view shows only the latest
     * activation.
     */
    override fun showData(activation: SimActivation) = run("showData", false) { it.showData(activation) }

    /**
     * errorMessage is nullable and is passed through to the view unchanged.
     */
    override fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?) =
        run("showMetadataLoadingState", false) { it.showMetadataLoadingState(loadingState, errorMessage) }

    override fun requestCameraPermission() = run("requestCameraPermission", true) { it.requestCameraPermission() }

    /**
     * Runs once, so a navigation is not repeated when the view is recreated.
     */
    override fun makeNavigationAction(action: ActivationNavigationAction) =
        run("makeNavigationAction", true) { it.makeNavigationAction(action) }
}

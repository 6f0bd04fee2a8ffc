/*
 * Stands between the activation presenter and its attached IActivationActivity views. Each
 * interface call is wrapped in a ViewCommand, recorded in viewCommands and applied to every
 * attached view. showInitFragment uses AddToEndSingleStrategy, so a view that attaches later
 * receives its latest call. The other four commands use OneExecutionStateStrategy.
 */
package ru.drarerex.sim.ui.activation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.SimActivationType

/** The Moxy view state of IActivationActivity: @OneExecution commands run once, the rest replay. */
class `IActivationActivity$$State` : MvpViewState<IActivationActivity>(), IActivationActivity {

    // Inline: each call site gets its own command class, so AddToEndSingle keeps one of each command.
    private inline fun run(name: String, once: Boolean, crossinline block: (IActivationActivity) -> Unit) {
        // The anonymous command captures block, so each call builds a new command carrying that
        // call's arguments.
        val command = object : ViewCommand<IActivationActivity>(
            name, if (once) OneExecutionStateStrategy::class.java else AddToEndSingleStrategy::class.java
        ) {
            override fun apply(mvpView: IActivationActivity) = block(mvpView)
        }
        // Recording happens before the view check, so a call made while no view is attached is
        // still kept according to its strategy.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-shot command stays queued until a view
        // attaches and receives it.
        if (hasNotView()) return
        // Every attached view gets the same command instance.
        views.forEach { command.apply(it) }
        viewCommands.afterApply(command)
    }

    override fun showInitFragment(fragment: Fragment) = run("showInitFragment", false) { it.showInitFragment(fragment) }

    /**
     * One-shot, so a recreated view does not push the same fragment a second time.
     */
    override fun pushFragment(fragment: Fragment) = run("pushFragment", true) { it.pushFragment(fragment) }

    override fun openLivetex() = run("openLivetex", true) { it.openLivetex() }

    override fun processActivation(type: SimActivationType) = run("processActivation", true) { it.processActivation(type) }

    override fun openFeedBack() = run("openFeedBack", true) { it.openFeedBack() }
}

package ru.drarerex.onboarding.ui.onboarding

import androidx.fragment.app.Fragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import ru.drarerex.core.model.network.Onboarding

/** Holds the commands while no view is attached and replays them by each command's strategy (what Moxy's processor would generate). */
open class `IOnboardingFragment$$State` : MvpViewState<IOnboardingFragment>(), IOnboardingFragment {

    // Inline: each call site gets its own command class, so AddToEndSingle keeps one of each command.
    private inline fun run(name: String, strategy: Class<out StateStrategy>, crossinline call: (IOnboardingFragment) -> Unit) {
        val command = object : ViewCommand<IOnboardingFragment>(name, strategy) {
            override fun apply(view: IOnboardingFragment) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (it in views) call(it)
        viewCommands.afterApply(command)
    }

    override fun showOnboarding(onboarding: Onboarding) = run("showOnboarding", AddToEndSingleStrategy::class.java) { it.showOnboarding(onboarding) }

    override fun showError(message: String?) = run("showError", OneExecutionStateStrategy::class.java) { it.showError(message) }

    override fun showFragment(fragment: Fragment) = run("showFragment", OneExecutionStateStrategy::class.java) { it.showFragment(fragment) }

    override fun openQuiz() = run("openQuiz", OneExecutionStateStrategy::class.java) { it.openQuiz() }
}

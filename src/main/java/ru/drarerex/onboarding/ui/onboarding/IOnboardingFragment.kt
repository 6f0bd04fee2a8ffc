/*
 * View calls of the onboarding tab: the loaded onboarding is kept for replay to a re-attached
 * view, and errors, pushes and quiz opening run once.
 */
package ru.drarerex.onboarding.ui.onboarding

import androidx.fragment.app.Fragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.Onboarding

interface IOnboardingFragment : MvpView {

    @AddToEndSingle
    fun showOnboarding(onboarding: Onboarding)

    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun showFragment(fragment: Fragment)

    @OneExecution
    fun openQuiz()
}

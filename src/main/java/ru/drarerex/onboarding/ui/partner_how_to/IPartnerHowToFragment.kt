/*
 * Declares what the partner how-to screen can show. The error and navigation calls are marked
 * one-time, while showHowto carries no annotation.
 */
package ru.drarerex.onboarding.ui.partner_how_to

import androidx.fragment.app.Fragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.HowTo

internal interface IPartnerHowToFragment : MvpView {

    fun showHowto(data: HowTo?)

    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun showFragment(fragment: Fragment)
}

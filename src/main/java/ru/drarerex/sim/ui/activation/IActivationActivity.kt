/*
 * Commands the presenter sends to the activity. @OneExecution commands run once and are not
 * replayed on reattach. showInitFragment uses Moxy's default strategy.
 */
package ru.drarerex.sim.ui.activation

import androidx.fragment.app.Fragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.SimActivationType

interface IActivationActivity : MvpView {

    fun showInitFragment(fragment: Fragment)
    @OneExecution
    fun pushFragment(fragment: Fragment)
    @OneExecution
    fun openLivetex()
    @OneExecution
    fun processActivation(type: SimActivationType)
    @OneExecution
    fun openFeedBack()
}

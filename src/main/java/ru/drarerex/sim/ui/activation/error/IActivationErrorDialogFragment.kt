/*
 * View contract for the error dialog. showData carries no strategy annotation, while both one-time
 * actions run once.
 */
package ru.drarerex.sim.ui.activation.error

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.sim.model.ActivationNavigationAction

interface IActivationErrorDialogFragment : MvpView {
    fun showData(modal: ResultModal)

    @OneExecution
    fun closeDialog()

    @OneExecution
    fun makeNavigationAction(action: ActivationNavigationAction)
}

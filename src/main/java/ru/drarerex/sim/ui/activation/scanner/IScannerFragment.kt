/*
 * Declares the commands the scanner presenter sends to its screen: navigation, ICCID request
 * progress, torch toggling and error modals, with all but the progress call marked as one-shot.
 */
package ru.drarerex.sim.ui.activation.scanner

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.sim.model.ActivationNavigationAction

interface IScannerFragment : MvpView {

    @OneExecution
    fun makeNavigationAction(action: ActivationNavigationAction)

    /**
     * No strategy annotation here; the state class queues this call with the single-add-to-end
     * strategy.
     */
    fun showIccidSendingState(loadingState: LoadingState, errorMessage: String?)

    @OneExecution
    fun onLightingClick()

    @OneExecution
    fun showErrorModal(modal: ResultModal)
}

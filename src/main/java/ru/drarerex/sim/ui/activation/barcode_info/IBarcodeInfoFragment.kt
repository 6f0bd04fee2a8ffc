/*
 * Commands the presenter sends to the fragment. The two @OneExecution commands run once and are
 * not replayed to a re-attached view, so the permission prompt and navigation are not repeated
 * after recreation.
 */
package ru.drarerex.sim.ui.activation.barcode_info

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.SimActivation
import ru.drarerex.sim.model.ActivationNavigationAction

interface IBarcodeInfoFragment : MvpView {
    fun showData(activation: SimActivation)
    fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?)
    @OneExecution
    fun requestCameraPermission()
    @OneExecution
    fun makeNavigationAction(action: ActivationNavigationAction)
}

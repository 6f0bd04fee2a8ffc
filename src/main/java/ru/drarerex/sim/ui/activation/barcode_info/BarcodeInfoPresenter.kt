/*
 * Loads the activation metadata when a view first attaches and shows it, or shows an error state
 * the user can retry. A button tap logs an analytics event and asks the view for camera
 * permission. A granted result pushes ScannerFragment. Subscriptions are added to the base class's
 * disposables.
 */
package ru.drarerex.sim.ui.activation.barcode_info

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.SimActivation
import ru.drarerex.core.repositories.ISimRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.sim.model.ActivationNavigationAction
import ru.drarerex.sim.ui.activation.scanner.ScannerFragment

class BarcodeInfoPresenter(
    private val simRepository: ISimRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IBarcodeInfoFragment>() {

    /**
     * Moxy calls this once per presenter instance, so a recreated view does not trigger another
     * load.
     */
    override fun onFirstViewAttach() {
        loadMetadata()
    }

    fun log() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "sim_activate_to_scan"
        )
    }

    private fun loadMetadata() {
        // LOADING is shown before subscribing. Each retry adds another subscription to
        // disposables.
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)
        simRepository.getSimActivation()
            .observeOnMainThread()
            .subscribe(::onMetadataLoadingSuccess, ::onMetadataLoadingError)
            .putIn(disposables)
    }

    private fun onMetadataLoadingSuccess(data: SimActivation) {
        viewState.showData(data)
        // The data is bound first, and then the state view is cleared to NOT_LOADING.
        viewState.showMetadataLoadingState(LoadingState.NONE, null)
    }

    private fun onMetadataLoadingError(throwable: Throwable) {
        // Only a ClientException message reaches the user. Any other failure passes null, and the
        // fragment shows its fallback text.
        viewState.showMetadataLoadingState(LoadingState.ERROR, (throwable as? ClientException)?.message)
    }

    fun processActionClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "sim_scan",
            screen = "sim_activate_to_scan"
        )
        viewState.requestCameraPermission()
    }

    fun processCameraPermissionResult(granted: Boolean) {
        // On denial nothing happens here; the fragment has already shown the snackbar.
        if (granted) {
            viewState.makeNavigationAction(ActivationNavigationAction.PushFragment(ScannerFragment.newInstance()))
        }
    }

    fun processRetryClick() {
        loadMetadata()
    }
}

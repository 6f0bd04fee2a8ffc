/*
 * Turns a detected barcode's raw value into an ICCID check through ISimRepository and maps the
 * outcome onto IScannerFragment commands. sendIccid shows LOADING, subscribes with results
 * observed on the main thread, and keeps the subscription in disposables. Success clears the
 * spinner and navigates, and failure picks between an error modal and a toast. The torch button
 * click is routed through viewState so that it reaches the fragment as a one-shot command.
 */
package ru.drarerex.sim.ui.activation.scanner

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.SimActivationResult
import ru.drarerex.core.model.network.SimActivationType
import ru.drarerex.core.repositories.ISimRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.sim.model.ActivationNavigationAction
import ru.drarerex.sim.ui.activation.step.ActivationStepFragment

import com.google.mlkit.vision.barcode.common.Barcode

class ScannerPresenter(
    private val simRepository: ISimRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IScannerFragment>() {

    /**
     * The spinner is cleared before navigating; a result with howto pushes the step screen,
     * otherwise the OPEN_SIM activation is started.
     */
    internal fun onIccidSendingSuccess(result: SimActivationResult) {
        viewState.showIccidSendingState(LoadingState.NONE, null)

        val howto = result.howto
        if (howto != null) {
            viewState.makeNavigationAction(
                ActivationNavigationAction.PushFragment(
                    ActivationStepFragment.newInstance(howto)
                )
            )
        } else {
            viewState.makeNavigationAction(
                ActivationNavigationAction.ProcessActivation(SimActivationType.OPEN_SIM)
            )
        }
    }

    internal fun onIccidSendingError(throwable: Throwable) {
        // A ClientException with a modal clears the spinner and shows the modal. A ClientException
        // without one passes its message for a toast. Any other throwable passes null, which the
        // fragment turns into the connection error toast.
        if (throwable is ClientException && throwable.modal != null) {
            viewState.showIccidSendingState(LoadingState.NONE, null)
            throwable.modal?.let {
                viewState?.showErrorModal(it)
            }
        } else {
            if (throwable is ClientException) {
                viewState.showIccidSendingState(LoadingState.ERROR, throwable.message)
            } else {
                viewState.showIccidSendingState(LoadingState.ERROR, null)
            }
        }
    }

    private fun sendIccid(iccid: String) {
        viewState.showIccidSendingState(LoadingState.LOADING, null)
        // Each detected value starts its own request; the subscription is stored in disposables.
        simRepository.checkIccid(iccid)
            .observeOnMainThread()
            .subscribe(
                { onIccidSendingSuccess(it) },
                { onIccidSendingError(it) }
            )
            .putIn(disposables)
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "sim_scan")
    }

    fun processBarcodeDetected(barcode: Barcode) {
        // Barcodes with no raw value are ignored.
        barcode.rawValue?.let {
            sendIccid(it)
        }
    }

    fun processLightButtonClick() {
        // Going through viewState means the toggle is queued until a view attaches and is
        // delivered only once.
        viewState.onLightingClick()
    }

}

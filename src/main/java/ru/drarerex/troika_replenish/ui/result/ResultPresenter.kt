/*
 * Decides what the result sheet shows and how its clicks are handled. The fragment fills the four
 * public fields before the first attach. onFirstViewAttach then requests the top-up status when
 * paymentUid or isSuccess is set; otherwise it renders replenishStatusModal ahead of modal, and it
 * throws if none is set. A successful status response overwrites replenishStatusModal, which later
 * decides the action button's effect and which method a row index refers to.
 */
package ru.drarerex.troika_replenish.ui.result

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.TroikaReplenishModal
import ru.drarerex.core.model.network.TroikaReplenishResultModal
import ru.drarerex.core.model.network.TroikaReplenishWriteMethodType
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

internal class ResultPresenter(
    private val troikaRepository: ITroikaRepository,
) : BaseMvpPresenter<IResultDialogFragment>() {

    var paymentUid: String? = null
    var isSuccess: Boolean? = null
    var modal: ResultModal? = null
    var replenishStatusModal: TroikaReplenishModal? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A status request wins over any stored modal; either key alone is enough, and the
        // repository receives both values, null or not.
        if (paymentUid != null || isSuccess != null) {
            getReplenishStatus()
        } else {
            when {
                replenishStatusModal != null -> viewState.showMethodsData(replenishStatusModal!!)
                modal != null -> viewState.showData(modal!!)
                else -> throw IllegalArgumentException("One of arguments required: paymentUid, isSuccess, modal, replenishStatusModal")
            }
        }
    }

    fun processMethodClick(index: Int) {
        // getOrNull and the safe calls turn a missing modal, a null list or an out-of-range index
        // into a no-op.
        when (replenishStatusModal?.methods?.getOrNull(index)?.type) {
            TroikaReplenishWriteMethodType.TERMINAL -> viewState.openTerminal(isGroundTerminal = false)
            TroikaReplenishWriteMethodType.NFC -> viewState.makeNavigationAction(MainNavigationAction.OpenWriteReplenishByNfc)
            TroikaReplenishWriteMethodType.GROUND_TERMINAL -> viewState.openTerminal(isGroundTerminal = true)
            else -> {}
        }
    }

    fun processActionButtonClick() {
        // When a methods modal is shown, from the arguments or from a status response, the button
        // only posts the fragment result. When a plain modal is shown, it opens the methods
        // dialog.
        if (replenishStatusModal != null) {
            viewState.setResult()
        } else {
            viewState.openMethodsDialog()
        }
    }

    private fun getReplenishStatus() {
        // Results are delivered on the main thread so the view-state calls in the callbacks run
        // there; the subscription is added to the presenter's disposables.
        troikaRepository.getReplenishRoublesStatus(paymentUid, isSuccess)
            .observeOnMainThread()
            .subscribe(::onReplenishCheckSuccess, ::onReplenishCheckError)
            .putIn(disposables)
    }

    private fun onReplenishCheckSuccess(model: TroikaReplenishResultModal) {
        // A response without a modal sets the field to null and renders nothing, so the action
        // button then falls to the methods-dialog branch.
        val modal = model.modal
        replenishStatusModal = modal
        if (modal != null) {
            viewState.showMethodsData(modal)
        }
    }

    private fun onReplenishCheckError(throwable: Throwable) {
        // A ClientException that carries a modal is rendered as a plain result. One without a
        // modal shows its message. Any other error passes null, and the fragment shows its
        // connection-error string.
        val resultModal = (throwable as? ClientException)?.modal
        if (resultModal != null) {
            viewState.showData(resultModal)
        } else if (throwable is ClientException) {
            viewState.showError(throwable.message)
        } else {
            viewState.showError(null)
        }
    }

}

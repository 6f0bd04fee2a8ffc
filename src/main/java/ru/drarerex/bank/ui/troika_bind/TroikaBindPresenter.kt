/*
 * Drives a card-binding flow with the backend. Input is ignored unless it is exactly 10 characters
 * and no next-step request is pending. When the next-step reply has no modal, the flow succeeds at
 * once. Otherwise a dialog is opened, and the "strategy" it returns is sent for confirmation with
 * the same stored number. Confirmation success or failure then updates the view.
 */
package ru.drarerex.bank.ui.troika_bind

import android.os.Bundle
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.troika_bind.already_have_troika.AlreadyHaveTroikaDialogFragment
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.BankTroikaBindingNextStep
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn

class TroikaBindPresenter(
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<ITroikaBindActivity>() {
    /**
     * Holds the last accepted 10-character input. confirmStrategy and both success paths reuse it.
     */
    private var number = ""
    /**
     * Blocks new next-step requests while one is in flight. Only processInput sets it;
     * confirmStrategy does not.
     */
    private var isProcessing = false

    fun log() {
        analyticsManager.logEvent("open", "screen", "rb_card_number")
    }

    fun processInput(number: String) {
        if (isProcessing) return
        // Any length other than 10 (for example 9 or 11) is dropped without feedback.
        if (number.length != 10) return

        this.number = number
        isProcessing = true

        viewState.showActionProcessingState(LoadingState.LOADING, null, null)

        bankAuthRepository
            .getTroikaBindingNextStep(number)
            .observeOnMainThread()
            .subscribe(this::onNextStepLoadingSuccess, this::onNextStepLoadingError)
            .putIn(disposables)
    }

    internal fun onNextStepLoadingSuccess(nextStep: BankTroikaBindingNextStep) {
        isProcessing = false
        viewState.showActionProcessingState(LoadingState.NONE, null, null)

        val modal = nextStep.modal
        // A null modal means no extra choice is needed. Otherwise the dialog's choice returns
        // later through processDialogResult.
        if (modal == null) {
            viewState.showSuccess(number)
        } else {
            viewState.openDialog(AlreadyHaveTroikaDialogFragment.newInstance(modal))
        }
    }

    internal fun onNextStepLoadingError(throwable: Throwable) {
        isProcessing = false

        // Only a ClientException carries a modal and message. Other failures pass nulls, so the
        // view falls back to the connection-error toast.
        if (throwable is ClientException) {
            viewState.showActionProcessingState(
                LoadingState.ERROR,
                throwable.modal,
                throwable.message,
            )
        } else {
            viewState.showActionProcessingState(LoadingState.ERROR, null, null)
        }
    }

    fun processDialogResult(requestKey: String, result: Bundle) {
        if (requestKey == "already_have_troika") {
            val strategy = result.getString("strategy")

            // A missing "strategy" entry leaves the screen unchanged.
            if (strategy != null) {
                confirmStrategy(strategy)
            }
        }
    }

    private fun confirmStrategy(strategy: String) {
        viewState.showActionProcessingState(LoadingState.LOADING, null, null)

        bankAuthRepository
            .confirmTroikaBindingStrategy(number, strategy)
            .observeOnMainThread()
            .subscribe(this::onStrategyConfirmingSuccess, this::onStrategyConfirmingError)
            .putIn(disposables)
    }

    internal fun onStrategyConfirmingSuccess(response: BaseResponse) {
        viewState.showActionProcessingState(LoadingState.NONE, null, null)
        // The response body is not inspected; any success finishes with the stored number.
        viewState.showSuccess(number)
    }

    internal fun onStrategyConfirmingError(throwable: Throwable) {
        // No modal is passed on this path, so the view can only toast the ClientException message
        // or the generic error.
        viewState.showActionProcessingState(
            LoadingState.ERROR,
            null,
            if (throwable is ClientException) throwable.message else null
        )
    }
}

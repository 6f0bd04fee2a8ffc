/*
 * Drives the card-to-card transfer confirmation screen. On first attach it shows the injected
 * details. A confirm click logs an analytics event and executes the transfer through the
 * repository with an "OTP" request. The payment state in the response becomes a result type. An
 * OTP id opens the OTP screen, a FAILED state shows an error, and anything else navigates on with
 * a result. Request errors are logged and navigate on with an ERROR result.
 */
package ru.drarerex.bank.ui.transfer.card2card.confirm

import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.dorlevan.mbdg.android.cardpay.dto.PayDataState
import ru.drarerex.bank.model.Otp
import ru.drarerex.bank.model.TransferCard2CardNavigation
import ru.drarerex.bank.model.TransferExecuteResult
import ru.drarerex.bank.model.TransferOperationType
import ru.drarerex.bank.model.TransferP2PDetails
import ru.drarerex.bank.model.TransferResult
import ru.drarerex.bank.model.TransferResultType
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.transfer.card2card.otp.TransferCard2CardOtpFragment
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.dorlevan.mbdg.android.cardpay.dto.Card2CardExecuteRequest
import ru.dorlevan.mbdg.android.cardpay.dto.PaymentResponse

class TransferCard2CardConfirmPresenter(
        private val bankRepository: IBankRepository,
        private val analyticsManager: IAnalyticsManager
) : BankMvpPresenter<ITransferCard2CardConfirmFragment>() {
    /**
     * Must be assigned before the view first attaches, since onFirstViewAttach and executeTransfer
     * read it and an unset lateinit throws.
     */
    lateinit var details: TransferP2PDetails

    private val operationType = TransferOperationType.CARD_2_CARD

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTransferDetails(details)
    }

    fun processActionClick() {
        analyticsManager.logEvent("click", "button", "rb_p2p_confirmation", null, "rb_p2p_confirmation")
        executeTransfer()
    }

    fun processErrorActionClick() {
        // Navigates on with a null result, unlike the error path, which passes an ERROR result.
        viewState.makeNavigationAction(TransferCard2CardNavigation.ProcessTransferCard2Card(null))
    }

    private fun executeTransfer() {
        // The success or error callback later replaces this state with NONE or ERROR.
        viewState.showActionLoadingState(LoadingState.LOADING)
        val request = Card2CardExecuteRequest(null, "OTP", null)
        bankRepository.executeTransferCard2Card(details.paymentId, request)
                .observeOnMainThread()
                .subscribe({ response -> onExecuteTransferSuccess(response) }) { onExecuteTransferError(it) }
                .putIn(disposables)
    }

    private fun onExecuteTransferSuccess(response: NetworkResponse<PaymentResponse>) {
        viewState.showActionLoadingState(LoadingState.NONE)
        // A missing paymentData or any state outside these three maps to ERROR, so a null state
        // gives TransferResultType.ERROR.
        val resultType: TransferResultType = when (response.body.paymentData?.state) {
            PayDataState.COMPLETED -> TransferResultType.COMPLETED
            PayDataState.PROCESSING -> TransferResultType.PROCESSING
            PayDataState.FAILED -> TransferResultType.FAILED
            else -> TransferResultType.ERROR
        }
        // Stays null when otpInfo is absent, and is still passed to the OTP screen in that case.
        val otp = response.body.paymentData?.otpHolder?.otpInfo?.let { otpInfo -> Otp(otpInfo.timeout, otpInfo.phone) }
        // An OTP id takes priority over resultType, so even a FAILED state that carries an otpId
        // opens the OTP screen.
        if (response.body.paymentData?.otpHolder?.otpId != null) {
            val result = TransferExecuteResult(details.paymentId, response.body.paymentData?.otpHolder?.otpId, response.body.paymentData?.amount, otp, resultType)
            val fragment = TransferCard2CardOtpFragment.newInstance(result)
            viewState.makeNavigationAction(TransferCard2CardNavigation.PushFragment(fragment))
        } else if (resultType == TransferResultType.FAILED) {
            viewState.showTransferError()
        } else {
            val result = TransferResult(resultType, operationType, response.body.paymentData?.amount)
            viewState.makeNavigationAction(TransferCard2CardNavigation.ProcessTransferCard2Card(result))
        }
    }

    private fun onExecuteTransferError(e: Throwable) {
        analyticsManager.logErrorEventIfNeeded("bank_p2p", e)
        viewState.showActionLoadingState(LoadingState.ERROR)
        // This result carries no amount, unlike the one built on success.
        viewState.makeNavigationAction(TransferCard2CardNavigation.ProcessTransferCard2Card(TransferResult(TransferResultType.ERROR, operationType)))
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "rb_p2p_confirmation")
    }

}

/*
 * Runs the one-time-code step of a transfer by phone number. It shows the code's details with a
 * countdown, then sends the entered code to one of two repository endpoints, chosen by isRb. Each
 * reply is mapped to a shared TransferResult, which leads to an inline code error, a decline
 * screen or onward navigation. A resend path calls the same endpoints without a code, and when a
 * new authorizeId comes back it replaces details and restarts the countdown. details and isRb must
 * be set before the view first attaches, and isProcessing lets only one request run at a time.
 */
package ru.drarerex.bank.ui.transfer.with_phone.otp

import android.os.CountDownTimer
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.dorlevan.mbdg.android.transfer.dto.TransferConfirmRequest
import ru.dorlevan.mbdg.android.transfer.dto.TransferExecutionResult
import ru.dorlevan.mbdg.android.transfer.dto.TransferStatus
import java.util.concurrent.TimeUnit
import kotlin.math.max
import ru.dorlevan.mbdg.android.instantpay.dto.AuthorizationMethodDto
import ru.dorlevan.mbdg.android.instantpay.dto.DataState
import ru.drarerex.bank.model.Otp
import ru.drarerex.bank.model.TransferExecuteResult
import ru.drarerex.bank.model.TransferOperationType
import ru.drarerex.bank.model.TransferResponseCodeType
import ru.drarerex.bank.model.TransferResult
import ru.drarerex.bank.model.TransferResultType
import ru.drarerex.bank.model.TransferWithPhoneNavigation
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferConfirmRequest
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferResult

class TransferWithPhoneOtpPresenter(
    private val bankRepository: IBankRepository,
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<ITransferWithPhoneOtpFragment>() {

    private val operationType = TransferOperationType.WITH_PHONE

    /**
     * Holds paymentId, authorizeId and otp for the current confirmation round; while it is null,
     * nothing is shown and neither request is sent.
     */
    var details: TransferExecuteResult? = null

    /**
     * Chooses the endpoint: true uses executeTransferWithPhoneToRb, false uses
     * executeTransferWithPhoneToAnotherBank, and null blocks both the send and the resend.
     */
    var isRb: Boolean? = null

    private var code: String? = null
    private var timer: CountDownTimer? = null
    /**
     * Set to true before each request and reset in every success and error handler, so repeated
     * taps during a request are ignored.
     */
    private var isProcessing = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // If details or its otp is missing, the screen shows no code data and no countdown is
        // started.
        val otp = details?.otp ?: return

        viewState.showOtpData(otp)
        startTimer(otp.timeout)
    }

    override fun onDestroy() {
        destroyTimer()
        super.onDestroy()
    }

    /**
     * Both COMPLETED and EXECUTED become COMPLETED, while a null data or any other status becomes
     * ERROR; the header code is carried along for onExecuteTransferSuccess to check.
     */
    private fun mapToRb(transferExecutionResult: TransferExecutionResult): TransferResult {
        val transferResultType = when (transferExecutionResult.data?.status) {
            TransferStatus.COMPLETED,
            TransferStatus.EXECUTED -> TransferResultType.COMPLETED

            TransferStatus.PROCESSING -> TransferResultType.PROCESSING
            TransferStatus.FAILED -> TransferResultType.FAILED
            else -> TransferResultType.ERROR
        }

        return TransferResult(
            transferResultType,
            operationType,
            transferExecutionResult.data?.amount,
            transferExecutionResult.header.code,
        )
    }

    /**
     * Uses the same status mapping as mapToRb, but the result code here is read from
     * body.info.resultCode instead of a header.
     */
    private fun mapToAnotherBank(phoneTransferResultResponse: NetworkResponse<PhoneTransferResult>): TransferResult {
        val transferResultType = when (phoneTransferResultResponse.body.data?.state) {
            DataState.PROCESSING -> TransferResultType.PROCESSING
            DataState.COMPLETED -> TransferResultType.COMPLETED
            DataState.FAILED -> TransferResultType.FAILED
            else -> TransferResultType.ERROR
        }

        return TransferResult(
            transferResultType,
            operationType,
            phoneTransferResultResponse.body.data?.amount,
            phoneTransferResultResponse.body.info.resultCode,
        )
    }

    private fun executeTransfer() {
        if (isProcessing) return
        // The code comes from processCodeInputChange, so tapping before any input sends nothing.
        val code = code ?: return
        val details = details ?: return
        val isRb = isRb ?: return
        isProcessing = true

        viewState.showActionLoadingState(LoadingState.LOADING, null)

        val transferResultSingle = if (isRb) {
            bankRepository.executeTransferWithPhoneToRb(
                details.paymentId,
                TransferConfirmRequest(
                    details.authorizeId,
                    code,
                    "otp"
                )
            ).map(::mapToRb)
        } else {
            bankRepository.executeTransferWithPhoneToAnotherBank(
                details.paymentId,
                PhoneTransferConfirmRequest(
                    details.authorizeId,
                    AuthorizationMethodDto.OTP,
                    code
                )
            ).map(::mapToAnotherBank)
        }

        // Results are handled on the main thread because the handlers update viewState, and the
        // subscription joins disposables so it ends with the presenter.
        transferResultSingle
            .observeOnMainThread()
            .subscribe(::onExecuteTransferSuccess, ::onExecuteTransferError)
            .putIn(disposables)
    }

    private fun onExecuteTransferSuccess(transferResult: TransferResult) {
        isProcessing = false

        viewState.showActionLoadingState(LoadingState.NONE, null)

        // Without a result code nothing further is shown
        val resultCode = transferResult.resultCode ?: return

        // OTPA01003 and OTPA01004 show the wrong-code error, and OTPA01005 shows a separate OTP
        // error view. Each of these disables the button and returns before the status is checked;
        // every other code falls through.
        when (TransferResponseCodeType.map(resultCode)) {
            TransferResponseCodeType.OTPA01003,
            TransferResponseCodeType.OTPA01004 -> {
                viewState.showActionLoadingState(LoadingState.NONE, null)
                viewState.showErrorOtp()
                viewState.enableActionButton(false)
                return
            }

            TransferResponseCodeType.OTPA01005 -> {
                viewState.showActionLoadingState(LoadingState.NONE, null)
                viewState.showOtpErrorView()
                viewState.enableActionButton(false)
                return
            }

            else -> Unit
        }

        // Only FAILED keeps the user on this screen with a decline message; COMPLETED, PROCESSING
        // and ERROR all navigate onward with the result.
        when (transferResult.result) {
            TransferResultType.FAILED -> viewState.showTransferError()
            else -> viewState.makeNavigationAction(TransferWithPhoneNavigation.ProcessTransferWithPhone(transferResult))
        }
    }

    /**
     * Any failure of the request or the mapping, on either path, ends in navigation with an ERROR
     * result that has no amount or code.
     */
    private fun onExecuteTransferError(throwable: Throwable) {
        analyticsManager.logErrorEventIfNeeded("bank_transfer_phone", throwable)

        viewState.showActionLoadingState(LoadingState.ERROR, null)
        isProcessing = false

        viewState.makeNavigationAction(TransferWithPhoneNavigation.ProcessTransferWithPhone(
            TransferResult(
                TransferResultType.ERROR,
                operationType,
            )
        ))
    }

    /**
     * Resends without the entered code: it sends a confirm request with empty authorization
     * fields, and the reply decides whether a new code round begins or the transfer has already
     * ended.
     */
    private fun retryExecuteTransfer() {
        if (isProcessing) return
        val details = details ?: return
        val isRb = isRb ?: return
        isProcessing = true

        viewState.showActionLoadingState(LoadingState.LOADING, null)

        if (isRb) {
            bankRepository.executeTransferWithPhoneToRb(
                details.paymentId,
                TransferConfirmRequest(
                    null,
                    null,
                    ""
                )
            ).map {
                // This mapping never sets otp, so a reply with an authorizeId replaces details but
                // does not show code data or restart the countdown.
                TransferExecuteResult(
                    details.paymentId,
                    it.data?.confirmation?.authorizeId,
                    it.data?.amount,
                    otp = null,
                    state = when (it.data?.status) {
                        TransferStatus.COMPLETED,
                        TransferStatus.EXECUTED -> TransferResultType.COMPLETED

                        TransferStatus.PROCESSING -> TransferResultType.PROCESSING
                        TransferStatus.FAILED -> TransferResultType.FAILED
                        else -> TransferResultType.ERROR
                    }
                )
            }
        } else {
            bankRepository.executeTransferWithPhoneToAnotherBank(
                details.paymentId,
                PhoneTransferConfirmRequest(
                    null,
                    null,
                    null
                )
            ).map {
                TransferExecuteResult(
                    details.paymentId,
                    it.body.data?.authorization?.authorizeId,
                    it.body.data?.amount,
                    state = when (it.body.data?.state) {
                        DataState.PROCESSING -> TransferResultType.PROCESSING
                        DataState.COMPLETED -> TransferResultType.COMPLETED
                        DataState.FAILED -> TransferResultType.FAILED
                        else -> TransferResultType.ERROR
                    },
                    otp = it.body.data?.authorization?.otp?.let { otp ->
                        Otp(otp.timeout, otp.phone)
                    }
                )
            }
        }.observeOnMainThread()
            .subscribe(
                ::onRetryExecuteTransferSuccess,
                ::onExecuteTransferError
            ).putIn(disposables)
    }

    private fun onRetryExecuteTransferSuccess(details: TransferExecuteResult) {
        isProcessing = false

        viewState.showActionLoadingState(LoadingState.NONE, null)

        // A non-null authorizeId starts a new confirmation round, and storing it means the next
        // executeTransfer sends the new authorizeId.
        if (details.authorizeId != null) {
            this.details = details

            val otp = details.otp ?: return
            viewState.showOtpData(otp)
            startTimer(otp.timeout)
        } else {
            // Without an authorizeId the transfer has already ended: FAILED shows the decline, and
            // any other state navigates with that state and the amount.
            if (details.state == TransferResultType.FAILED) {
                viewState.showTransferError()
            } else {
                viewState.makeNavigationAction(TransferWithPhoneNavigation.ProcessTransferWithPhone(
                    TransferResult(
                        details.state,
                        operationType,
                        details.amount,
                    )
                ))
            }
        }
    }

    /**
     * The timeout is in seconds; for example, 90 becomes 90000 ms, counted down in 1000 ms ticks.
     */
    private fun startTimer(timeout: Long) {
        val countDownInterval = TimeUnit.SECONDS.toMillis(1)

        timer = object : CountDownTimer(timeout * 1000, countDownInterval) {

            override fun onTick(millisUntilFinished: Long) {
                val diffInMillis = max(0L, millisUntilFinished)
                // Example: 75000 ms left gives 75000 / 60000 = 1 minute and (75000 % 60000) / 1000
                // = 15 seconds.
                val minutes = (diffInMillis / TimeUnit.MINUTES.toMillis(1)).toInt()
                val seconds =
                    (diffInMillis % TimeUnit.MINUTES.toMillis(1) / TimeUnit.SECONDS.toMillis(1)).toInt()
                viewState.bindTimer(minutes, seconds)
            }

            override fun onFinish() {
                // Passing null for both values tells the view the countdown has expired.
                viewState.bindTimer(null, null)
            }
        }

        timer?.start()
    }

    /**
     * Called from onDestroy so the countdown stops calling viewState after the presenter is gone.
     */
    fun destroyTimer() {
        timer?.cancel()
        timer = null
    }

    fun processCodeInputChange(code: String) {
        this.code = code
        viewState.hideErrorOtp()
        // Each edit clears the error, and the button turns on at four or more characters; for
        // example, "123" leaves it off and "1234" turns it on.
        viewState.enableActionButton(code.length > 3)
    }

    fun processActionClick() {
        viewState.hideKeyboard()
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_phone_continue",
            screen = "rb_phone_otp"
        )

        executeTransfer()
    }

    fun processRetryClick() {
        retryExecuteTransfer()
    }

    fun processTransferErrorActionClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_phone_finish",
            screen = "rb_operation_declined"
        )
        // Passing a null result ends the flow without one, after the decline screen.
        viewState.makeNavigationAction(
            TransferWithPhoneNavigation.ProcessTransferWithPhone(
                null
            )
        )
    }

    fun processErrorActionClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_phone_finish",
            screen = "rb_smth_wrong_scr"
        )
        // Same exit as processTransferErrorActionClick, but logged under a different screen name.
        viewState.makeNavigationAction(
            TransferWithPhoneNavigation.ProcessTransferWithPhone(
                null
            )
        )
    }
}

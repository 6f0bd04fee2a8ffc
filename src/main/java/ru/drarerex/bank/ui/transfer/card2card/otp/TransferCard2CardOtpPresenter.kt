/*
 * Drives the one-time-code confirmation step of a card-to-card transfer. It shows the code data
 * taken from details, counts down its timeout, enables submission once the typed code has more
 * than three characters, and sends the code through the repository. A shared isProcessing flag
 * blocks a second request while one is in flight, for both submitting a code and asking for a new
 * one. Server outcomes become a TransferResult that the view navigates with, except a FAILED
 * state, which keeps the user on this screen with an error. details must be assigned before the
 * view first attaches.
 */
package ru.drarerex.bank.ui.transfer.card2card.otp

import android.os.CountDownTimer
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import java.util.concurrent.TimeUnit
import kotlin.math.max
import ru.dorlevan.mbdg.android.cardpay.dto.PayDataState
import ru.drarerex.bank.model.Otp
import ru.drarerex.bank.model.TransferCard2CardNavigation
import ru.drarerex.bank.model.TransferExecuteResult
import ru.drarerex.bank.model.TransferOperationType
import ru.drarerex.bank.model.TransferResult
import ru.drarerex.bank.model.TransferResultType
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.dorlevan.mbdg.android.cardpay.dto.Card2CardExecuteRequest
import ru.dorlevan.mbdg.android.cardpay.dto.PaymentResponse

class TransferCard2CardOtpPresenter(
    private val bankRepository: IBankRepository,
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<ITransferCard2CardOtpFragment>() {

    /**
     * Must be assigned before onFirstViewAttach reads it, otherwise accessing the lateinit
     * property throws.
     */
    lateinit var details: TransferExecuteResult

    private var smsCode = ""
    private var timer: CountDownTimer? = null
    /**
     * Set before each request and cleared in every success and error handler, so it guards
     * executeTransfer and retryExecuteTransfer alike.
     */
    private var isProcessing = false

    private val operationType = TransferOperationType.CARD_2_CARD

    fun log() {
        analyticsManager.logEvent("open", "screen", "rb_p2p_otp")
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Without code data nothing is shown and no countdown starts.
        val otp = details.otp ?: return

        viewState.showOtpData(otp)
        startTimer(otp.timeout)
    }

    override fun onDestroy() {
        destroyTimer()
        super.onDestroy()
    }

    /**
     * Also called before a restart so two timers never tick at once.
     */
    fun destroyTimer() {
        timer?.cancel()
        timer = null
    }

    private fun startTimer(timeout: Long) {
        val interval = TimeUnit.SECONDS.toMillis(1)

        // The timeout is treated as seconds, so a timeout of 90 counts down 90000 ms with a tick
        // each second.
        timer = object : CountDownTimer(timeout * 1000, interval) {

            override fun onTick(millisUntilFinished: Long) {
                // The value is in milliseconds despite its name; for 75000 ms, minutes is 75000 /
                // 60000 = 1 and seconds is 15000 / 1000 = 15.
                val secondsValue = max(0L, millisUntilFinished)
                val minutes = (secondsValue / TimeUnit.MINUTES.toMillis(1)).toInt()
                val seconds = ((secondsValue % TimeUnit.MINUTES.toMillis(1)) / TimeUnit.SECONDS.toMillis(1)).toInt()
                viewState.bindTimer(minutes, seconds)
            }

            override fun onFinish() {
                // Passing null for both values tells the view that the countdown has ended.
                viewState.bindTimer(null, null)
            }
        }

        timer?.start()
    }

    fun processCodeInputChange(smsCode: String) {
        this.smsCode = smsCode
        viewState.hideErrorOtp()
        // Codes of four or more characters enable the button, and every edit also clears any shown
        // code error.
        viewState.enableActionButton(smsCode.length > 3)
    }

    fun processActionClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_p2p_continue",
            screen = "rb_p2p_otp",
        )
        viewState.hideKeyboard()
        executeTransfer(smsCode)
    }

    private fun executeTransfer(smsCode: String) {
        if (isProcessing) return

        isProcessing = true
        viewState.showExecuteState(LoadingState.LOADING)

        // This submit request carries the typed code with a null second field, while the retry
        // request sends "OTP" there and a null code.
        val request = Card2CardExecuteRequest(
            details.authorizeId,
            null,
            smsCode,
        )

        val single = bankRepository.executeTransferCard2Card(details.paymentId, request)
            .observeOnMainThread()
        single
            .subscribe(
                { onExecuteTransferSuccess(it) },
                { onExecuteTransferError(it) }
            )
            .putIn(disposables)
    }

    private fun onExecuteTransferSuccess(response: NetworkResponse<PaymentResponse>) {
        isProcessing = false
        viewState.showExecuteState(LoadingState.NONE)

        val paymentData = response.body.paymentData
        // A missing paymentData or any other state maps to ERROR, which still navigates onward.
        val transferResult = when (paymentData?.state) {
            PayDataState.COMPLETED -> TransferResultType.COMPLETED
            PayDataState.PROCESSING -> TransferResultType.PROCESSING
            PayDataState.FAILED -> TransferResultType.FAILED
            else -> TransferResultType.ERROR
        }
        when (transferResult) {
            // FAILED stays on this screen so the user can correct the code instead of leaving it.
            TransferResultType.FAILED -> viewState.showTransferError()
            else -> {
                val result = TransferResult(
                    result = transferResult,
                    operation = operationType,
                    amount = paymentData?.amount,
                )
                viewState.makeNavigationAction(
                    TransferCard2CardNavigation.ProcessTransferCard2Card(
                        result = result,
                    )
                )
            }
        }
    }

    /**
     * Shared by submit and retry, so any failure of either request navigates with an ERROR result
     * that has no amount.
     */
    private fun onExecuteTransferError(e: Throwable) {
        analyticsManager.logErrorEventIfNeeded("bank_p2p", e)
        isProcessing = false
        viewState.showExecuteState(LoadingState.ERROR)
        viewState.makeNavigationAction(
            TransferCard2CardNavigation.ProcessTransferCard2Card(
                result = TransferResult(
                    result = TransferResultType.ERROR,
                    operation = operationType,
                )
            )
        )
    }

    fun processRetryClick() {
        retryExecuteTransfer()
    }

    private fun retryExecuteTransfer() {
        if (isProcessing) return

        isProcessing = true
        viewState.showExecuteState(LoadingState.LOADING)

        val request = Card2CardExecuteRequest(
            details.authorizeId,
            "OTP",
            null,
        )

        val single = bankRepository.executeTransferCard2Card(details.paymentId, request)
            .observeOnMainThread()
        single
            .subscribe(
                { onRetryExecuteTransferSuccess(it) },
                { onExecuteTransferError(it) },
            )
            .putIn(disposables)
    }

    private fun onRetryExecuteTransferSuccess(response: NetworkResponse<PaymentResponse>) {
        isProcessing = false
        viewState.showExecuteState(LoadingState.NONE)

        // If the response has no code info, the screen and the running timer stay as they were.
        response.body.paymentData?.otpHolder?.otpInfo?.let {
            val otp = Otp(
                it.timeout,
                it.phone
            )
            viewState.showOtpData(otp)
            destroyTimer()
            startTimer(otp.timeout)
        }
    }

    fun processErrorActionClick() {
        // Navigates with a null result, carrying no transfer outcome.
        viewState.makeNavigationAction(TransferCard2CardNavigation.ProcessTransferCard2Card(result = null))
    }
}

/*
 * Drives the SMS-code confirmation step of a transfer between the customer's own accounts. The
 * caller must set details before the view first attaches: its otp data fills the screen and starts
 * a countdown, and typed input is held in smsCode until the action button sends it. Every confirm
 * request goes through executeTransfer, guarded by isProcessing. The reply is routed by response
 * code to an error view on this screen, a restarted countdown, or a navigation action carrying a
 * TransferResult. Only one CountDownTimer feeds minutes and seconds to the view at a time, and it
 * is cancelled on destroy.
 */
package ru.drarerex.bank.ui.transfer.between_accounts.otp

import android.os.CountDownTimer
import ru.dorlevan.mbdg.android.transfer.dto.TransferConfirmRequest
import ru.dorlevan.mbdg.android.transfer.dto.TransferExecutionResult
import ru.dorlevan.mbdg.android.transfer.dto.TransferStatus
import java.util.concurrent.TimeUnit
import kotlin.math.max
import ru.drarerex.bank.model.TransferBetweenAccountsNavigation.ProcessTransferBetweenAccounts
import ru.drarerex.bank.model.TransferExecuteResult
import ru.drarerex.bank.model.TransferOperationType
import ru.drarerex.bank.model.TransferResponseCodeType
import ru.drarerex.bank.model.TransferResult
import ru.drarerex.bank.model.TransferResultType
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn

class TransferBetweenAccountsOtpPresenter(
    private val bankRepository: IBankRepository,
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<ITransferBetweenAccountsOtpFragment>() {

    /**
     * Read in onFirstViewAttach and by every request, so reading it before it is assigned throws.
     * It is replaced when a reply brings a new confirmation, so later confirm requests use the new
     * authorizeId.
     */
    lateinit var details: TransferExecuteResult

    /**
     * True while a request is in flight; both the success and the error callback clear it so the
     * next tap can send again.
     */
    private var isProcessing = false
    private var timer: CountDownTimer? = null
    /**
     * Latest text from processCodeInputChange, sent unchanged by processActionClick.
     */
    private var smsCode = ""

    override fun onDestroy() {
        destroyTimer()
        super.onDestroy()
    }

    /**
     * Nulling after cancel lets startTimer call this before creating a replacement, so ticks from
     * an old timer never reach the view.
     */
    fun destroyTimer() {
        timer?.cancel()
        timer = null
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "rb_own_main")
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Without otp data nothing is shown and no countdown starts.
        val otp = details.otp ?: return

        viewState.showOtpData(otp)
        startTimer(otp.timeout)
    }

    fun processActionClick() {
        analyticsManager.logEvent("click", "button", "rb_own_continue", screen = "rb_own_otp")
        viewState.hideKeyboard()
        val request = TransferConfirmRequest(
            authorizeId = details.authorizeId,
            smsCode = smsCode,
            action = "otp"
        )
        executeTransfer(request)
    }

    /**
     * Sends a confirm request with no authorizeId or code; a confirmation carried in the reply is
     * taken up by the else branch of onExecuteTransferSuccess.
     */
    fun processRetryClick() {
        val request = TransferConfirmRequest(
            authorizeId = null,
            smsCode = null,
            action = "otp"
        )
        executeTransfer(request)
    }

    fun processCodeInputChange(smsCode: String) {
        this.smsCode = smsCode
        viewState.hideErrorOtp()
        // Enabled from four characters on: "123" disables the button, "1234" enables it.
        viewState.enableActionButton(smsCode.length > 3)
    }

    fun processErrorActionClick() {
        //analytics
        analyticsManager.logEvent("click", "button", "rb_own_finish", screen = "rb_smth_wrong_scr")

        val action = ProcessTransferBetweenAccounts(null)
        viewState.makeNavigationAction(action)
    }

    fun processTransferErrorActionClick() {
        //analytics
        analyticsManager.logEvent("click", "button", "rb_own_finish", screen = "rb_operation_declined")

        val action = ProcessTransferBetweenAccounts(null)
        viewState.makeNavigationAction(action)
    }

    private fun executeTransfer(request: TransferConfirmRequest) {
        // Drops repeated taps while a request is pending instead of queueing them.
        if (isProcessing) return

        isProcessing = true

        viewState.showExecuteState(LoadingState.LOADING)
        val disposable = bankRepository.executeTransferBetweenAccounts(details.paymentId, request)
            .observeOnMainThread()
            .subscribe({ onExecuteTransferSuccess(it) }, { onExecuteTransferError(it) })
        disposable.putIn(disposables)
    }

    private fun onExecuteTransferSuccess(execution: TransferExecutionResult) {
        isProcessing = false
        viewState.showExecuteState(LoadingState.NONE)

        // Codes not listed below fall to the else branch, which decides from the reply's data
        // instead of the header.
        val responseCodeType = TransferResponseCodeType.map(execution.header.code)

        // The first two groups keep the user on this screen with the button disabled until the
        // next input change re-enables it.
        when (responseCodeType) {
            TransferResponseCodeType.OTPA01005,
            TransferResponseCodeType.INTP01033 -> {
                viewState.showOtpErrorView()
                viewState.enableActionButton(false)
            }
            TransferResponseCodeType.OTPA01003,
            TransferResponseCodeType.OTPA01004 -> {
                viewState.showErrorOtp()
                viewState.enableActionButton(false)
            }
            TransferResponseCodeType.INTP02014,
            TransferResponseCodeType.INTP02056,
            TransferResponseCodeType.INTP02057,
            TransferResponseCodeType.INTP00064,
            TransferResponseCodeType.SMSS01002,
            TransferResponseCodeType.SMSS01001,
            TransferResponseCodeType.OTPA01001,
            TransferResponseCodeType.OTPA02002 -> viewState.showTransferError()
            TransferResponseCodeType.INTP02061 -> {
                viewState.showTransferAntifraudError()
            }
            TransferResponseCodeType.SMSS01003 -> {
                val result = TransferResult(
                    TransferResultType.ERROR,
                    TransferOperationType.BETWEEN_ACCOUNTS,
                    execution.data?.amount
                )
                val action = ProcessTransferBetweenAccounts(result)
                viewState.makeNavigationAction(action)
            }
            TransferResponseCodeType.SMSS02003 -> {
                val result = TransferResult(
                    TransferResultType.ERROR,
                    TransferOperationType.BETWEEN_ACCOUNTS,
                    execution.data?.amount
                )
                val action = ProcessTransferBetweenAccounts(result)
                viewState.makeNavigationAction(action)
            }
            TransferResponseCodeType.INTP01015 -> {
                val data = execution.data
                // Without a confirmation the running countdown is left as it is.
                if (data?.confirmation == null) return

                execution.data?.confirmation?.timeout?.let {
                    startTimer(it.toLong())
                }
            }

            else -> {
                // Both authorizeId and timeout are required; if either is missing the method
                // returns without touching details or the timer.
                if (execution.data?.confirmation != null) {
                    // a new confirmation was issued: keep it and restart the countdown
                    val token = execution.data?.confirmation?.authorizeId ?: return
                    val timeout = execution.data?.confirmation?.timeout?.toLong() ?: return

                    details = TransferExecuteResult(
                        details.paymentId, token, null, null, TransferResultType.PROCESSING
                    )
                    startTimer(timeout)
                } else if (execution.data?.status == TransferStatus.FAILED) {
                    viewState.showTransferError()
                } else {
                    // Any other status, including missing data, navigates with ERROR.
                    val resultType = when (execution.data?.status) {
                        TransferStatus.EXECUTED, TransferStatus.COMPLETED -> TransferResultType.COMPLETED
                        TransferStatus.PROCESSING -> TransferResultType.PROCESSING
                        else -> TransferResultType.ERROR
                    }

                    val result = TransferResult(
                        resultType,
                        TransferOperationType.BETWEEN_ACCOUNTS,
                        execution.data?.amount
                    )

                    val action = ProcessTransferBetweenAccounts(result)
                    viewState.makeNavigationAction(action)
                }
            }
        }
    }

    /**
     * Any failure of the request leaves the screen through navigation with an ERROR result and no
     * amount.
     */
    private fun onExecuteTransferError(e: Throwable) {
        analyticsManager.logErrorEventIfNeeded("bank_transfer_own", e)
        isProcessing = false
        val result = TransferResult(TransferResultType.ERROR, TransferOperationType.BETWEEN_ACCOUNTS)
        val action = ProcessTransferBetweenAccounts(result)
        viewState.makeNavigationAction(action)
    }

    /**
     * timeout is in seconds and is scaled to milliseconds, with one tick per second.
     */
    private fun startTimer(timeout: Long) {
        destroyTimer()
        val interval = TimeUnit.SECONDS.toMillis(1)
        timer = object : CountDownTimer(timeout * 1000, interval) {
            override fun onFinish() {
                // Passing nulls tells the view the countdown has ended.
                viewState.bindTimer(null, null)
            }

            override fun onTick(millisUntilFinished: Long) {
                val millisLeft = max(0L, millisUntilFinished)
                val minutes = (millisLeft / TimeUnit.MINUTES.toMillis(1)).toInt()
                // Example: 75000 ms left gives 75000 / 60000 = 1 minute and 75000 % 60000 / 1000 =
                // 15 seconds.
                val seconds = (millisLeft % TimeUnit.MINUTES.toMillis(1) / TimeUnit.SECONDS.toMillis(1)).toInt()
                viewState.bindTimer(minutes, seconds)
            }

        }.start()
    }
}

/*
 * Runs the one-time-password step of changing a card PIN. changePin asks for an OTP under a fresh
 * idempotence key, stores the returned details in changePinCode and starts a countdown. sendOtp
 * submits the typed code, and a confirmed OTP triggers a second execute request carrying the new
 * PIN and the document id. Both execute requests reuse the key from changePin, so changePin must
 * succeed first. Subscriptions are collected in disposables, and the timer is cancelled when the
 * presenter is destroyed.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin.otp

import android.os.CountDownTimer
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.max
import ru.drarerex.bank.model.ChangePinCode
import ru.drarerex.bank.model.ChangePinNavigationAction
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.ResultType
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.dorlevan.mbdg.android.card.dto.CardPinCancelRequest
import ru.dorlevan.mbdg.android.card.dto.CardPinData
import ru.dorlevan.mbdg.android.card.dto.CardPinExecuteRequest
import ru.dorlevan.mbdg.android.card.dto.CardPinOtpData
import ru.dorlevan.mbdg.android.card.dto.CardPinOtpResponse
import ru.dorlevan.mbdg.android.card.dto.CardPinResult

internal class ChangePinOtpPresenter(private val bankRepository: IBankRepository) : BankMvpPresenter<IChangePinOtpFragment>() {
    private var smsCode = ""
    /**
     * Generated in changePin and reused unchanged by the execute calls in sendOtp and sendPinCode.
     */
    var idempotenceKey = ""
    private var timer: CountDownTimer? = null
    /**
     * Set while an execute request is in flight; sendOtp returns early while it is true, and each
     * response and error handler clears it.
     */
    private var isProcessing = false
    var creditCardId: String? = null
    var changePinCode: ChangePinCode? = null

    private fun onChangePinGenerateOtpLoaded(response: NetworkResponse<CardPinOtpResponse>) {
        viewState.showActionLoadingState(LoadingState.NONE)

        val body = response.body

        val data = body.data
        val details = data?.details

        // Rebuilds the object from the response but carries over the pinCode set earlier, which
        // the response does not contain; missing data or details leave those fields null.
        changePinCode = ChangePinCode(
            documentId = data?.documentId,
            authorizationCodeDebug = details?.authorizationCodeDebug,
            authorizationId = details?.authorizationId,
            authorizationMethod = details?.authorizationMethod,
            createDate = details?.createDate,
            phone = details?.phone,
            timeout = details?.timeout,
            pinCode = changePinCode?.pinCode.orEmpty()
        )
        // Does nothing when the response had no timeout.
        startTimer()
    }

    /**
     * OTPA.01003 and OTPA.01004 keep the user on the screen with an inline error, and OTPA.01005
     * shows a separate error view. Any other code, or a null status, ends the flow as an error.
     */
    private fun onOtpSent(response: NetworkResponse<CardPinResult>) {
        viewState.showActionLoadingState(LoadingState.NONE)
        isProcessing = false
        val body = response.body
        val status = body.status
        // A confirmed OTP continues with sending the new PIN code
        when (status?.code) {
            "CRDX.00000", "OTPA.00000" -> sendPinCode()
            "OTPA.01003", "OTPA.01004" -> viewState.showErrorOtp()
            "OTPA.01005" -> viewState.showOtpErrorView()
            else -> viewState.makeNavigationAction(ChangePinNavigationAction.ProcessChangePin(ResultType.ERROR))
        }
    }

    private fun onPinCodeSent(response: NetworkResponse<CardPinResult>) {
        viewState.showActionLoadingState(LoadingState.NONE)
        isProcessing = false
        val body = response.body
        val status = body.status
        // Only CRDX.00000 counts as success; a null status or any other code is reported as an
        // error.
        viewState.makeNavigationAction(
            when (status?.code) {
                "CRDX.00000" -> ChangePinNavigationAction.ProcessChangePin(
                    ResultType.SUCCESS
                )
                else -> ChangePinNavigationAction.ProcessChangePin(ResultType.ERROR)
            }
        )
    }

    /**
     * Shared failure path for the generate call and both execute calls.
     */
    private fun onChangePinError(e: Throwable) {
        isProcessing = false
        viewState.makeNavigationAction(ChangePinNavigationAction.ProcessChangePin(ResultType.ERROR))
    }

    private fun sendPinCode() {
        viewState.showActionLoadingState(LoadingState.LOADING)
        isProcessing = true
        // The second execute call sends PIN data and a null OTP part, the reverse of the request
        // in sendOtp; missing values are sent as empty strings.
        bankRepository.changeCardPinExecuted(idempotenceKey, creditCardId.orEmpty(), CardPinExecuteRequest(CardPinData(changePinCode?.pinCode.orEmpty(), changePinCode?.documentId.orEmpty()), null)).observeOnMainThread()
            .subscribe({
                onPinCodeSent(it)
            }, {
                onChangePinError(it)
            }).putIn(disposables)
    }

    private fun startTimer() {
        val timerSeconds = changePinCode?.timeout ?: return

        // The timeout is taken as seconds, so 90 becomes 90000 ms.
        val millisInFuture: Long = timerSeconds.toLong() * 1000

        // Cancels any earlier countdown so a repeated OTP request does not leave two timers
        // updating the view.
        timer?.cancel()
        timer = object : CountDownTimer(millisInFuture, TimeUnit.SECONDS.toMillis(1)) {
            override fun onFinish() {
                // Null values tell the view that the countdown has ended.
                viewState.bindTimer(null, null)
            }

            override fun onTick(millisUntilFinished: Long) {
                val millis = max(0L, millisUntilFinished)
                // For 75500 ms left, this gives 1 minute, and the next line gives 75500 % 60000 =
                // 15500, / 1000 = 15 seconds.
                val minutes = (millis / TimeUnit.MINUTES.toMillis(1)).toInt()
                val seconds = ((millis % TimeUnit.MINUTES.toMillis(1)) / TimeUnit.SECONDS.toMillis(
                    1
                )).toInt()
                viewState.bindTimer(minutes, seconds)
            }
        }

        timer?.start()
    }

    fun cancelOtp() {
        viewState.showActionLoadingState(LoadingState.LOADING)
        // Success and failure both navigate to the cancelled state, so the user leaves the screen
        // even when the cancel request fails.
        bankRepository.changeCardPinCanceled(creditCardId.orEmpty(), CardPinCancelRequest(changePinCode?.documentId.orEmpty())).observeOnMainThread()
                .subscribe({
                    viewState.makeNavigationAction(ChangePinNavigationAction.ProcessPasswordResetCancelled)
                    viewState.showActionLoadingState(LoadingState.NONE)
                }, {
                    viewState.makeNavigationAction(ChangePinNavigationAction.ProcessPasswordResetCancelled)
                    viewState.showActionLoadingState(LoadingState.NONE)
                })
                .putIn(disposables)
    }

    fun changePin() {
        // Without a card id, nothing is requested and no loading state is shown.
        val creditCardId = this.creditCardId ?: return

        viewState.showActionLoadingState(LoadingState.LOADING)
        // A new key for each OTP request; the later execute calls reuse it.
        idempotenceKey = UUID.randomUUID().toString()
        bankRepository.changeCardPinGenerateOtp(idempotenceKey, creditCardId).observeOnMainThread()
                .subscribe({
                    onChangePinGenerateOtpLoaded(it)
                }, {
                    onChangePinError(it)
                }).putIn(disposables)
    }

    override fun onDestroy() {
        // Stops the countdown before teardown so ticks no longer reach the view.
        destroyTimer()
        super.onDestroy()
    }

    fun destroyTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * If changePinCode was assigned before the view attached, its debug code, countdown and phone
     * are shown right away. startTimer does nothing if no timeout is known.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        changePinCode?.authorizationCodeDebug?.let { viewState.showDebugOtp(it) }
        startTimer()
        viewState.showData(changePinCode?.phone)
    }

    /**
     * Only emits a navigation action with the card and document ids; unlike cancelOtp, it makes no
     * network call.
     */
    fun processOnBackPressed() {
        viewState.makeNavigationAction(
            ChangePinNavigationAction.ProcessOtpCanceled(
                creditCardId.orEmpty(),
                changePinCode?.documentId.orEmpty()
            )
        )
    }

    fun processSmsInput(smsCode: String) {
        viewState.hideErrorOtp()
        this.smsCode = smsCode
        // The action button is enabled once at least four characters are entered.
        viewState.enableActionButton(this.smsCode.length > 3)
    }

    fun sendOtp() {
        // Ignores repeated taps while a request is in flight.
        if (isProcessing) return
        isProcessing = true
        viewState.showActionLoadingState(LoadingState.LOADING)
        bankRepository.changeCardPinExecuted(
            idempotenceKey,
            creditCardId.orEmpty(),
            CardPinExecuteRequest(
                null, CardPinOtpData(
                    changePinCode?.authorizationId.orEmpty(),
                    changePinCode?.authorizationMethod.orEmpty(),
                    smsCode
                )
            )
        ).observeOnMainThread()
                .subscribe({
                    onOtpSent(it)
                }, {
                    onChangePinError(it)
                }).putIn(disposables)
    }
}

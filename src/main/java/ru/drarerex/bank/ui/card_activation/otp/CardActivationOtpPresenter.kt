/*
 * Drives the OTP step of card activation. On first attach it asks the repository to generate an
 * OTP for cardId and stores the returned OtpData. Depending on the status code it then starts a
 * countdown, activates the card at once, or shows an error. When the user enters six digits, the
 * code goes to activateCardExecuted with the stored session and OTP ids; an accepted code triggers
 * a second call carrying pinCode and requestId, and the result becomes a navigation action. All
 * calls share the idempotenceKey made by the latest generateOtp, responses are observed on the
 * main thread, and subscriptions go into the inherited disposables.
 */
package ru.drarerex.bank.ui.card_activation.otp

import android.os.CountDownTimer
import ru.dorlevan.mbdg.android.card.dto.ActivateCardRequest
import ru.dorlevan.mbdg.android.card.dto.CardCancelParams
import ru.dorlevan.mbdg.android.card.dto.CardPinResult
import ru.dorlevan.mbdg.android.card.dto.GenerateOtpResult
import ru.dorlevan.mbdg.android.card.dto.OtpData
import ru.dorlevan.mbdg.android.card.dto.PushEvents
import ru.dorlevan.mbdg.android.card.dto.SmsCodeRequest
import moxy.InjectViewState
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import java.util.UUID
import java.util.concurrent.TimeUnit
import ru.drarerex.bank.model.CardActivationNavigationAction
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.ResultType
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn

@InjectViewState
class CardActivationOtpPresenter(
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<ICardActivationOtpFragment>() {

    /**
     * Read by generateOtp during the first attach, so it has to be assigned before the view
     * attaches.
     */
    var cardId = ""

    /**
     * Sent as the pin inside PushEvents by both activateCard and sendPinBody.
     */
    var pinCode = ""
    /**
     * Replaced on every generateOtp call and reused by every later activation call, so resending
     * the OTP also starts a new key.
     */
    private var idempotenceKey = ""

    /**
     * Blocks a second OTP submission while a send or the chained PIN call is pending; every
     * response and error callback of those calls clears it.
     */
    private var isProcessing = false

    /**
     * Holds the latest OTP payload. Whether it is null is passed to showMetadataLoadingState as
     * the second argument, and a missing requestId, sessionId or otpId is sent as an empty string.
     */
    private var otpData: OtpData? = null

    private var timer: CountDownTimer? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        generateOtp()
    }

    override fun onDestroy() {
        // The countdown is cancelled before super, so it stops together with the presenter.
        destroyTimer()
        super.onDestroy()
    }

    /**
     * Public so the view can request a new code; each call shows the loading state and replaces
     * the key.
     */
    fun generateOtp() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, otpData == null)
        idempotenceKey = UUID.randomUUID().toString()
        bankAuthRepository.activateCardGenerateOtp(
            idempotenceKey,
            cardId,
        )
            .observeOnMainThread()
            .subscribe(
                ::onGenerateOtpLoaded,
                ::onGenerateOtpError,
            )
            .putIn(disposables)
    }

    /**
     * The OTP payload is stored whatever the status code is; a null response leaves otpData null.
     */
    private fun onGenerateOtpLoaded(response: NetworkResponse<GenerateOtpResult>?) {
        val activateOtpData = response?.body

        val otpData = activateOtpData?.otp
        this.otpData = otpData

        otpData?.info?.message?.let { message ->
            viewState.showData(message)
        }

        // The first code shows the OTP entry and starts the countdown, the second skips OTP input
        // and activates right away, and any other code, including a null response, shows the
        // metadata error state.
        when (activateOtpData?.status?.code) {
            "CRDS.01023" -> {
                viewState.showMetadataLoadingState(LoadingState.NONE, this.otpData == null)
                startTimer()
            }
            "CRDX.00000" -> {
                activateCard()
            }
            else -> {
                viewState.showMetadataLoadingState(LoadingState.ERROR, this.otpData == null)
            }
        }
    }

    private fun onGenerateOtpError(e: Throwable) {
        viewState.showMetadataLoadingState(LoadingState.ERROR, otpData == null)
    }

    /**
     * Builds the same request as sendPinBody but reports its outcome through the metadata loading
     * state, because it runs from the generate step and not from OTP input.
     */
    private fun activateCard() {
        bankAuthRepository.activateCardExecuted(
            idempotenceKey,
            cardId,
            ActivateCardRequest(
                pushEvents = PushEvents(
                    pin = pinCode,
                    requestId = otpData?.requestId ?: ""
                ),
                otpData = null
            )
        )
            .observeOnMainThread()
            .subscribe(
                ::onCardActivatingSuccess,
                ::onCardActivatingError
            )
            .putIn(disposables)
    }

    private fun onCardActivatingSuccess(response: NetworkResponse<CardPinResult>?) {
        val metaData = response?.body
        if (metaData?.status?.code == "CRDX.00000") {
            viewState.showMetadataLoadingState(LoadingState.NONE, otpData == null)
            viewState.makeNavigationAction(CardActivationNavigationAction.ProcessCardActivation(ResultType.SUCCESS))
        } else
            viewState.showMetadataLoadingState(LoadingState.ERROR, otpData == null)
    }

    private fun onCardActivatingError(e: Throwable) {
        viewState.showMetadataLoadingState(LoadingState.ERROR, otpData == null)
    }

    /**
     * Every edit hides the OTP error, but only input of exactly six characters is sent: "12345"
     * only clears the error, while "123456" calls sendSmsCode.
     */
    fun processSmsInput(input: String) {
        viewState.showErrorOtp(false)
        if (input.length == 6) {
            sendSmsCode(input)
        }
    }

    /**
     * The loading indicator and the processing flag are reset first, so a rejected code can be
     * retyped and sent again.
     */
    private fun onOtpBodySent(response: NetworkResponse<CardPinResult>?) {
        viewState.showActionLoadingState(LoadingState.NONE)

        isProcessing = false

        // The first two codes accept the OTP and chain into sendPinBody with loading shown again;
        // the next two mark the entered code as wrong; the fifth shows a separate OTP error view;
        // anything else, or a null response, navigates to the activation error.
        when (response?.body?.status?.code) {
            "CRDX.00000",
            "OTPA.00000" -> {
                viewState.showActionLoadingState(LoadingState.LOADING)
                sendPinBody()
            }
            "OTPA.01003",
            "OTPA.01004" -> {
                viewState.showErrorOtp(true)
            }
            "OTPA.01005" -> {
                viewState.showOtpErrorView()
            }
            else -> viewState.makeNavigationAction(CardActivationNavigationAction.ProcessCardActivation(ResultType.ERROR))
        }
    }

    private fun onOtpBodySendError(e: Throwable) {
        isProcessing = false

        viewState.showActionLoadingState(LoadingState.NONE)
        viewState.makeNavigationAction(CardActivationNavigationAction.ProcessCardActivation(ResultType.ERROR))
    }

    private fun sendSmsCode(code: String) {
        // Drops the call while an earlier submission is still pending.
        if (isProcessing) return
        isProcessing = true

        viewState.showActionLoadingState(LoadingState.LOADING)

        bankAuthRepository.activateCardExecuted(
            idempotenceKey,
            cardId,
            ActivateCardRequest(
                pushEvents = null,
                otpData = SmsCodeRequest(
                    code = code,
                    sessionId = otpData?.info?.sessionId ?: "",
                    otpId = otpData?.info?.otpId ?: "",
                )
            )
        )
            .observeOnMainThread()
            .subscribe(
                ::onOtpBodySent,
                ::onOtpBodySendError
            )
            .putIn(disposables)
    }

    private fun startTimer() {
        // Does nothing if otpData or its info is null, so no countdown is shown in that case.
        otpData?.info?.let { info ->
            timer = object : CountDownTimer(info.timeoutSeconds.toLong() * 1000, TimeUnit.SECONDS.toMillis(1)) {
                override fun onTick(millisUntilFinished: Long) {
                    val safeValue = millisUntilFinished.coerceAtLeast(0)
                    // For 75000 ms left, mins is 75000 / 60000 = 1 and secs is (75000 % 60000) /
                    // 1000 = 15.
                    val mins = (safeValue / TimeUnit.MINUTES.toMillis(1)).toInt()
                    val secs = ((safeValue % TimeUnit.MINUTES.toMillis(1)) / TimeUnit.SECONDS.toMillis(1)).toInt()
                    viewState.bindTimer(mins, secs)
                }

                override fun onFinish() {
                    // A null pair tells the view that the countdown has ended.
                    viewState.bindTimer(null, null)
                }
            }.also {
                it.start()
            }
        }
    }

    /**
     * Both the success and the error handler navigate away and clear loading, so cancelling leaves
     * the screen whatever the server replies.
     */
    fun cancelOtp() {
        viewState.showActionLoadingState(LoadingState.LOADING)
        bankAuthRepository.activateCardCancel(cardId, CardCancelParams(otpData?.requestId ?: ""))
            .observeOnMainThread()
            .subscribe(
                {
                    viewState.makeNavigationAction(CardActivationNavigationAction.ProcessPasswordResetCancelled)
                    viewState.showActionLoadingState(LoadingState.NONE)
                },
                {
                    viewState.makeNavigationAction(CardActivationNavigationAction.ProcessPasswordResetCancelled)
                    viewState.showActionLoadingState(LoadingState.NONE)
                }
            )
            .putIn(disposables)
    }

    private fun sendPinBody() {
        // Set again after onOtpBodySent cleared it, so OTP input stays blocked until the PIN call
        // answers.
        isProcessing = true

        bankAuthRepository.activateCardExecuted(
            idempotenceKey,
            cardId,
            ActivateCardRequest(
                pushEvents = PushEvents(
                    pin = pinCode,
                    requestId = otpData?.requestId ?: ""
                ),
                otpData = null
            )
        )
            .observeOnMainThread()
            .subscribe(
                ::onPinBodySent,
                ::onPinBodySendError
            )
            .putIn(disposables)
    }

    private fun onPinBodySent(response: NetworkResponse<CardPinResult>?) {
        isProcessing = false

        val metaData = response?.body
        // On success the action loading state is left on, since the screen navigates away.
        if (metaData?.status?.code == "CRDX.00000")
            viewState.makeNavigationAction(CardActivationNavigationAction.ProcessCardActivation(ResultType.SUCCESS))
        else {
            viewState.showActionLoadingState(LoadingState.NONE)
            viewState.makeNavigationAction(CardActivationNavigationAction.ProcessCardActivation(ResultType.ERROR))
        }
    }

    private fun onPinBodySendError(e: Throwable) {
        isProcessing = false

        viewState.showActionLoadingState(LoadingState.NONE)
        viewState.makeNavigationAction(CardActivationNavigationAction.ProcessCardActivation(ResultType.ERROR))
    }

    fun processOnBackPressed() {
        // Only emits navigation with the current requestId; no server call is made here.
        viewState.makeNavigationAction(CardActivationNavigationAction.ProcessOtpCanceled(otpData?.requestId ?: ""))
    }

    /**
     * Public so the view can also stop the countdown; a second call does nothing because timer is
     * already null.
     */
    fun destroyTimer() {
        timer?.cancel()
        timer = null
    }

    fun log() {
        // Nothing in this presenter calls it, so the caller decides when the screen-open event is
        // logged.
        analyticsManager.logEvent("open", "screen", "rb_activate_otp")
    }
}

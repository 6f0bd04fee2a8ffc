/*
 * Drives the recovery captcha screen. It loads the captcha metadata once the view first attaches,
 * collects the typed answer one keystroke at a time, then sends the answer together with the
 * current captcha id. The loaded captcha is held in shared state, and a failed send can replace
 * it. The send result either navigates onward, reloads the captcha, or shows an error. All
 * repository results are observed on the main thread and added to disposables.
 */
package ru.drarerex.auth.ui.recovery.captcha_enter

import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthCaptcha
import ru.drarerex.core.model.network.AuthCaptchaError
import ru.drarerex.core.model.network.AuthCaptchaMetadata
import ru.drarerex.core.model.network.AuthCaptchaMetadataCaptcha
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

internal class RecoveryCaptchaEnterPresenter(
    private val authRepository: IAuthRepository,
) : BaseMvpPresenter<IRecoveryCaptchaEnterFragment>() {

    /**
     * The answer is built from keyboard input. It is var because a refreshed captcha replaces it
     * with a new builder.
     */
    private var input = StringBuilder()
    /**
     * Set by the metadata load and replaced when an error response carries a new captcha; its id
     * goes with every send.
     */
    private var captcha: AuthCaptchaMetadataCaptcha? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadMetadata()
    }

    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)
        // Retries call this again; each call adds a new subscription to disposables.
        authRepository.getRecoveryCaptchaMetadata()
            .observeOnMainThread()
            .subscribe({
                onCaptchaLoaded(it)
            }, ::onMetadataLoadingError)
            .putIn(disposables)
    }

    private fun onCaptchaLoaded(captcha: AuthCaptchaMetadata) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)
        this.captcha = captcha.captcha
        viewState.showData(captcha)
    }

    /**
     * The checks below run in order and are not exclusive: a captcha refresh can happen and
     * processing still continues.
     */
    private fun onCaptchaSendingError(e: Throwable) {
        val errorMessage = if (e is ClientException) e.message else null

        // A new captcha in the error response makes the old answer useless, so the image is
        // reloaded and both the field and the buffer are emptied.
        if (e is ClientException && e.getResponse<AuthCaptchaError>()?.captcha != null) {
            captcha = e.getResponse<AuthCaptchaError>()?.captcha
            viewState.updateCaptcha(captcha?.image)
            viewState.clearInput()
            input = StringBuilder()
        }

        // The error code is read from only the first description of the first error, and only when
        // the response also names a nextStep.
        if (e is ClientException && e.getResponse<AuthCaptchaError>()?.nextStep != null) {
            val errorCode = e.getResponse<AuthCaptchaError>()?.errors?.firstOrNull()?.descriptions?.firstOrNull()?.code
            // Only this code ends the screen: sending state is reset and navigation goes onward
            // with the next step and the message, returning before the error is shown.
            if (errorCode == "OTPLimitExceeded") {
                val nextStep = e.getResponse<AuthCaptchaError>()?.nextStep
                viewState.showCaptchaSendingState(LoadingState.NONE, null)
                viewState.makeNavigationAction(SignInNavigationAction.OpenSignInByNextScreen(nextStep, errorMessage))
                return
            }
        }

        // The button stays disabled until the next keystroke or backspace enables it again.
        viewState.enableActionButton(false)
        viewState.showCaptchaSendingState(LoadingState.ERROR, errorMessage)
    }

    /**
     * On success, recovery continues to whatever screen the server's nextStep names.
     */
    private fun onCaptchaSendingSuccess(captcha: AuthCaptcha) {
        viewState.showCaptchaSendingState(LoadingState.NONE, null)
        viewState.makeNavigationAction(SignInNavigationAction.OpenRecoveryByNextScreen(captcha.nextStep))
    }

    private fun onMetadataLoadingError(e: Throwable) {
        val errorMessage = if (e is ClientException) e.message else null
        viewState.showMetadataLoadingState(LoadingState.ERROR, errorMessage)
    }

    fun processActionButtonClick() {
        viewState.showCaptchaSendingState(LoadingState.LOADING, null)

        // The answer is sent as is; the presenter does no format check beyond the length cap in
        // processInput.
        authRepository
            .sendRecoveryCaptcha(captcha?.id.orEmpty(), input.toString())
            .observeOnMainThread()
            .subscribe({
                onCaptchaSendingSuccess(it)
            }, ::onCaptchaSendingError)
            .putIn(disposables)
    }

    fun processBackspace() {
        if (input.isNotEmpty()) {
            input.deleteCharAt(input.length - 1)
        }

        viewState.showInput(input.toString())
        // Deleting the last character disables the button; backspace on an empty buffer just
        // re-renders it.
        viewState.enableActionButton(input.isNotEmpty())
        // Any edit clears an earlier send error or inline message.
        viewState.showCaptchaSendingState(LoadingState.NONE, null)
    }

    fun processInput(inputChar: String) {
        // The answer is capped at 10 characters, and input that would exceed the cap is rejected
        // whole. For example, 9 held plus "1" makes 10 and is accepted, while 10 held plus "1"
        // makes 11 and is ignored.
        if (input.length + inputChar.length > 10) return

        input.append(inputChar)
        viewState.showInput(input.toString())
        viewState.enableActionButton(input.isNotEmpty())
        viewState.showCaptchaSendingState(LoadingState.NONE, null)
    }

    /**
     * Restarts the metadata load from the loading state.
     */
    fun processMetadataRetryClick() {
        loadMetadata()
    }

    fun processTechSupportClick() {
        viewState.makeNavigationAction(SignInNavigationAction.OpenCallCenter)
    }

}

/*
 * Drives the captcha step of sign-up. When the first view attaches, it loads the captcha metadata,
 * then builds the answer from digit-keyboard input and sends it with the current captcha id.
 * Repository calls are Rx streams observed on the main thread and added to disposables, tying them
 * to the presenter's lifetime. On success it pushes the code entry screen. A ClientException may
 * carry a replacement captcha, which resets the input, or a next step that redirects navigation
 * instead of showing the error.
 */
package ru.drarerex.auth.ui.sign_up.captcha_enter

import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.auth.ui.sign_up.code_enter.SignUpCodeEnterFragment
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthCaptchaMetadataCaptcha
import ru.drarerex.core.model.network.AuthRegistrationCaptcha
import ru.drarerex.core.model.network.AuthRegistrationCaptchaMetadata
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SignUpCaptchaEnterPresenter(
    private val authRepository: IAuthRepository
): BaseMvpPresenter<ISignUpCaptchaEnterFragment>() {

    /**
     * Set by a metadata load and replaced whenever an error response brings a new captcha; its id
     * goes out with the answer.
     */
    private var captcha: AuthCaptchaMetadataCaptcha? = null
    /**
     * A var because error handling swaps in a fresh builder once a new captcha arrives.
     */
    private var input = StringBuilder()

    private fun loadMetadata() {
        // LOADING is pushed before subscribing, so progress shows on the first load and on every
        // retry.
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)
        authRepository
            .registrationCaptchaMetadata
            .observeOnMainThread()
            .subscribe(
                { onMetadataLoadingSuccess(it) },
                { onMetadataLoadingError(it) }
            )
            .putIn(disposables)
    }

    override fun onFirstViewAttach() {
        // Moxy calls this once per presenter, so a configuration change does not reload the
        // metadata; later loads go through processMetadataRetryClick.
        loadMetadata()
    }

    fun processActionButtonClick() {
        viewState.showCaptchaSendingState(LoadingState.LOADING, null)
        authRepository
            .registrationCaptcha(captcha?.id, input.toString())
            .observeOnMainThread()
            .subscribe(
                { onCaptchaSendingSuccess(it) },
                { onCaptchaSendingError(it) }
            )
            .putIn(disposables)
    }

    fun processInput(input: String) {
        var code = input
        // The captcha answer is limited to 10 characters
        if (this.input.length + code.length > 10) return

        // The length check covers the whole chunk, so nothing is appended partially. For example,
        // with 8 characters typed, "12" is accepted for a total of 10, while "123" is rejected
        // entirely.
        this.input.append(code)
        viewState.showInput(this.input.toString())
        viewState.enableActionButton(this.input.isNotEmpty())
        // Resetting the sending state clears an earlier error shown under the field.
        viewState.showCaptchaSendingState(LoadingState.NONE, null)
    }

    fun processBackspace() {
        // On empty input the view is still refreshed and the button stays disabled.
        if (this.input.isNotEmpty()) this.input.deleteCharAt(this.input.length - 1)
        viewState.showInput(this.input.toString())
        viewState.enableActionButton(this.input.isNotEmpty())
        viewState.showCaptchaSendingState(LoadingState.NONE, null)
    }

    private fun onCaptchaSendingError(throwable: Throwable) {
        // Only a ClientException carries a server message. Other failures get null, which the
        // fragment reports as a connection toast.
        val message = if (throwable is ClientException) throwable.message else null

        // The server sends a new captcha with the error, so the old input is discarded
        if (throwable is ClientException && throwable.getResponse<AuthRegistrationCaptcha>()?.captcha != null) {
            captcha = throwable.getResponse<AuthRegistrationCaptcha>()?.captcha
            viewState.updateCaptcha(this.captcha?.image)
            viewState.clearInput()
            this.input = StringBuilder()
        }

        if (throwable is ClientException && throwable.getResponse<AuthRegistrationCaptcha>()?.nextStep != null) {
            // Takes the code of the first description of the first error; a missing level at any
            // point yields null.
            val code: String? = throwable.getResponse<AuthRegistrationCaptcha>()?.errors?.firstOrNull()?.descriptions?.firstOrNull()?.code
            // Only OTPLimitExceeded together with a nextStep redirects; any other error falls
            // through to the normal error display below.
            if (code == "OTPLimitExceeded") {
                val nextScreenType = throwable.getResponse<AuthRegistrationCaptcha>()?.nextStep
                viewState.showCaptchaSendingState(LoadingState.NONE, null)
                // The server message is passed to the next screen, and the return skips disabling
                // the button.
                viewState.makeNavigationAction(SignUpNavigationAction.OpenByNextScreen(nextScreenType, message))
                return
            }
        }

        // The button stays disabled until the next keypress or backspace re-enables it for
        // non-empty input.
        viewState.enableActionButton(false)
        viewState.showCaptchaSendingState(LoadingState.ERROR, message)
    }

    private fun onCaptchaSendingSuccess(authBaseResponse: BaseResponse) {
        viewState.showCaptchaSendingState(LoadingState.NONE, null)
        // Any successful response moves on to code entry, which is pushed as a new fragment.
        viewState.makeNavigationAction(SignUpNavigationAction.PushFragment(SignUpCodeEnterFragment.newInstance()))
    }

    private fun onMetadataLoadingError(throwable: Throwable) {
        val message = if (throwable is ClientException) throwable.message else null
        viewState.showMetadataLoadingState(LoadingState.ERROR, message)
    }

    private fun onMetadataLoadingSuccess(metadata: AuthRegistrationCaptchaMetadata) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)
        // Stored before display so the first submission uses this captcha's id.
        captcha = metadata.captcha
        viewState.showMetadata(metadata)
    }

    fun processMetadataRetryClick() {
        loadMetadata()
    }
}

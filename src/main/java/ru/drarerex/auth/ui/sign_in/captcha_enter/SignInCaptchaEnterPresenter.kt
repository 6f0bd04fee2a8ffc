/*
 * Holds the state of captcha entry: it loads captcha metadata when the first view attaches,
 * collects typed digits up to 10 characters, and submits the captcha id with those digits through
 * IAuthRepository. Both requests are observed on the main thread and their subscriptions go into
 * disposables; their success and error handlers report back through viewState. A rejected
 * submission may carry a new captcha, which replaces the stored one and resets the input, or a
 * next step that, with the OTPLimitExceeded code, sends the user on instead of showing an error.
 */
package ru.drarerex.auth.ui.sign_in.captcha_enter

import androidx.annotation.VisibleForTesting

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

class SignInCaptchaEnterPresenter(
    private val authRepository: IAuthRepository,
) : BaseMvpPresenter<ISignInCaptchaEnterFragment>() {

    /**
     * Replaced with a new builder whenever a new captcha arrives, so old digits are never sent
     * with a new captcha id.
     */
    private var input = StringBuilder()
    /**
     * Null until metadata loads; a submission before then sends an empty id because of orEmpty.
     */
    private var captcha: AuthCaptchaMetadataCaptcha? = null

    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)

        authRepository
            .getAuthorizationCaptchaMetadata()
            .observeOnMainThread()
            .subscribe(
                { onMetadataLoadingSuccess(it) },
                { onMetadataLoadingError(it) }
            )
            .putIn(disposables)
    }

    @VisibleForTesting
    fun onCaptchaSendingError(throwable: Throwable) {
        // Only a ClientException carries a server message; for any other error null is passed, and
        // the view turns that into a connection toast.
        val message = if (throwable is ClientException) throwable.message else null

        // The shown input, the stored digits and the captcha are reset together so they stay in
        // step with the new image.
        if (throwable is ClientException &&
            throwable.getResponse<AuthCaptchaError>()?.captcha != null
        ) {
            captcha = throwable.getResponse<AuthCaptchaError>()?.captcha
            viewState.updateCaptcha(captcha?.image)
            viewState.clearInput()
            input = StringBuilder()
        }

        if (throwable is ClientException &&
            throwable.getResponse<AuthCaptchaError>()?.nextStep != null
        ) {
            // Only the first description code of the first error is checked; a matching code
            // further down the lists is ignored.
            val errorCode = throwable.getResponse<AuthCaptchaError>()?.errors?.firstOrNull()
                ?.descriptions?.firstOrNull()?.code

            // The OTP limit was exceeded: move on to the screen the server points to
            if (errorCode == "OTPLimitExceeded") {
                val nextStep = throwable.getResponse<AuthCaptchaError>()?.nextStep

                viewState.showCaptchaSendingState(LoadingState.NONE, null)
                viewState.makeNavigationAction(
                    SignInNavigationAction.OpenSignInByNextScreen(
                        nextStep,
                        message
                    )
                )

                // Returning here skips disabling the button and showing the error state.
                return
            }
        }

        // The button comes back on the next digit typed, or after a backspace that leaves at least
        // one digit.
        viewState.enableActionButton(false)
        viewState.showCaptchaSendingState(LoadingState.ERROR, message)
    }

    @VisibleForTesting
    fun onCaptchaSendingSuccess(authCaptcha: AuthCaptcha) {
        viewState.showCaptchaSendingState(LoadingState.NONE, null)
        viewState.makeNavigationAction(
            SignInNavigationAction.OpenSignInByNextScreen(
                authCaptcha.nextStep
            )
        )
    }

    @VisibleForTesting
    fun onMetadataLoadingError(throwable: Throwable) {
        val message = if (throwable is ClientException) throwable.message else null
        viewState.showMetadataLoadingState(LoadingState.ERROR, message)
    }

    @VisibleForTesting
    fun onMetadataLoadingSuccess(captchaMetadata: AuthCaptchaMetadata) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)
        // Stored so the next submission sends this captcha's id.
        captcha = captchaMetadata.captcha
        viewState.showMetadata(captchaMetadata)
    }

    override fun onFirstViewAttach() {
        loadMetadata()
    }

    fun processActionButtonClick() {
        viewState.showCaptchaSendingState(LoadingState.LOADING, null)

        authRepository
            .authorizationCaptcha(captcha?.id.orEmpty(), input.toString())
            .observeOnMainThread()
            .subscribe(
                { onCaptchaSendingSuccess(it) },
                { onCaptchaSendingError(it) }
            )
            .putIn(disposables)
    }

    fun processBackspace() {
        // Backspace on empty input changes nothing but still refreshes the view and clears any
        // sending error.
        if (input.isNotEmpty()) input.deleteCharAt(input.length - 1)

        viewState.showInput(input.toString())
        viewState.enableActionButton(input.isNotEmpty())
        viewState.showCaptchaSendingState(LoadingState.NONE, null)
    }

    fun processInput(digits: String) {
        // The whole chunk is rejected if it would pass 10 characters: with 9 digits, "1" is added
        // but "12" is dropped, and the view is not updated.
        if (input.length + digits.length > 10) return

        input.append(digits)

        viewState.showInput(input.toString())
        viewState.enableActionButton(input.isNotEmpty())
        // Typing again clears an earlier sending error from the input layout.
        viewState.showCaptchaSendingState(LoadingState.NONE, null)
    }

    fun processMetadataRetryClick() {
        loadMetadata()
    }

    fun processTechSupportClick() {
        viewState.makeNavigationAction(SignInNavigationAction.OpenCallCenter)
    }
}

/*
 * Connects a biometric prompt to two shared repositories: PromptConfigRepository supplies prompt
 * settings and text, and AuthenticationStateRepository holds authentication state and exposes it
 * as flows. Platform events arrive through the nested AuthenticationCallback, MoreOptionsListener
 * and NegativeButtonListener classes. Each holds the ViewModel only weakly and forwards events
 * into the set* methods, which write to the state repository from coroutines in viewModelScope.
 * The error, failure and success callbacks drop events while isAuthenticating is false. A success
 * result of unknown type is rebuilt with a type derived from the allowed authenticators.
 */
package biometric.viewmodel

import android.content.DialogInterface
import androidx.biometric.BiometricPrompt.AuthenticationResult
import androidx.biometric.BiometricPrompt.CryptoObject
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.biometric.utils.AuthenticationCallbackProvider
import androidx.biometric.utils.AuthenticatorUtils
import androidx.biometric.utils.BiometricErrorData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import prompt.BiometricModels.PromptContent
import repository.AuthenticationStateRepository
import repository.PromptConfigRepository
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

@SuppressWarnings("ClassOrdering")
internal class AuthenticationViewModel(
    private val promptConfigRepository: PromptConfigRepository,
    private val authenticationStateRepository: AuthenticationStateRepository
) : ViewModel() {

    /**
     * Built on the first read of authenticationCallback and reused afterwards, so the prompt gets
     * the same provider every time for this ViewModel.
     */
    private val authCallback = lazy { createAuthenticationCallback() }
    private val negativeButtonListener = lazy { createNegativeButtonListener() }
    private val moreOptionsListener = lazy { createMoreOptionsListener() }
    private val attemptCounter = AtomicInteger()

    /**
     * Read from the repository on every access, not cached; when it is null, title, subtitle and
     * description below are null too.
     */
    private val promptInfo: PromptInfo?
        get() = promptConfigRepository.getPromptInfo()
    /**
     * These getters keep no state of their own: each read calls a repository again, so values
     * reflect whatever the repositories hold at that moment.
     */
    internal val authenticatorType: Int
        get() = promptConfigRepository.getAuthenticatorType()
    internal val authenticationCallback: AuthenticationCallbackProvider
        get() = authCallback.value
    internal val authenticationStateFlow: Flow<BiometricErrorData>
        get() = authenticationStateRepository.getAuthenticationStateFlow()
    internal val helpMessageFlow: Flow<CharSequence>
        get() = authenticationStateRepository.getHelpMessageFlow()
    internal val authenticationResultFlow: Flow<AuthenticationResult>
        get() = authenticationStateRepository.getAuthenticationResultFlow()
    internal val cryptoInfo: CryptoObject
        get() = authenticationStateRepository.getCryptoInfo()
    internal val promptContent: PromptContent
        get() = promptConfigRepository.getPromptContent()

    internal val title: CharSequence?
        get() = promptInfo?.title
    /**
     * Unlike title, subtitle and description, this text comes straight from the repository rather
     * than from promptInfo.
     */
    internal val negativeButtonText: CharSequence?
        get() = promptConfigRepository.getNegativeButtonText()
    internal val subtitle: CharSequence?
        get() = promptInfo?.subtitle
    internal val description: CharSequence?
        get() = promptInfo?.description
    internal val cancelFlow: Flow<Unit>
        get() = authenticationStateRepository.getCancelFlow()
    internal val isAuthenticating: Boolean
        get() = authenticationStateRepository.isAuthenticating()
    internal val isConfirmationRequired: Boolean
        get() = promptConfigRepository.isConfirmationRequired()
    internal val errorFlow: Flow<Unit>
        get() = authenticationStateRepository.getErrorFlow()

    // Тип результата, подставляемый вместо неизвестного (-1) при успешной аутентификации.
    private val biometricStatusCode: Int
        get() {
            // Example: for an authenticator type that allows some biometric but not device
            // credential the result is 2; if device credential is also allowed, or no biometric
            // is, it stays -1, so the rebuilt result remains unknown.
            if (AuthenticatorUtils.isSomeBiometricAllowed(authenticatorType) &&
                !AuthenticatorUtils.isDeviceCredentialAllowed(authenticatorType)
            ) {
                return 2
            }
            return -1
        }

    private fun createAuthenticationCallback(): AuthenticationCallbackProvider =
        AuthenticationCallbackProvider(AuthenticationCallback(this))

    private fun createNegativeButtonListener(): DialogInterface.OnClickListener =
        NegativeButtonListener(this)

    private fun createMoreOptionsListener(): MoreOptionsListener = MoreOptionsListener(this)

    /**
     * Each setter returns at once and does the repository write in a coroutine on viewModelScope,
     * so callbacks need not suspend; launches made after the ViewModel is cleared do not run.
     */
    internal fun setAuthenticationError(error: BiometricErrorData) {
        viewModelScope.launch {
            authenticationStateRepository.setAuthenticationError(error)
        }
    }

    internal fun setAuthenticationFailurePending() {
        viewModelScope.launch {
            authenticationStateRepository.setAuthenticationFailurePending()
        }
    }

    internal fun setAuthenticationHelpMessage(helpMessage: CharSequence?) {
        viewModelScope.launch {
            authenticationStateRepository.setAuthenticationHelpMessage(helpMessage)
        }
    }

    internal fun setAuthenticationResult(result: AuthenticationResult) {
        viewModelScope.launch {
            authenticationStateRepository.setAuthenticationResult(result)
        }
    }

    internal fun setMoreOptionsButtonPressPending() {
        viewModelScope.launch {
            authenticationStateRepository.setMoreOptionsButtonPressPending()
        }
    }

    internal fun setNegativeButtonPressPending() {
        viewModelScope.launch {
            authenticationStateRepository.setNegativeButtonPressPending()
        }
    }

    /**
     * Callback обработки аутентификации.
     *
     * @property viewModelRef - ссылка на AuthenticationViewModel.
     */
    private class AuthenticationCallback(viewModel: AuthenticationViewModel) :
        AuthenticationCallbackProvider.Listener() {

        /**
         * Weak so that holding this callback does not keep the ViewModel alive; once the ViewModel
         * is collected, get returns null and each method here returns without effect.
         */
        private val viewModelRef: WeakReference<AuthenticationViewModel> =
            WeakReference(viewModel)

        override fun onError(errorCode: Int, errorMessage: CharSequence?) {
            val viewModel = viewModelRef.get() ?: return

            // Errors are ignored once authentication is no longer running.
            if (!viewModel.isAuthenticating) {
                return
            }
            // The platform error code and message pass through unchanged, and the message may be
            // null.
            viewModel.setAuthenticationError(
                BiometricErrorData(
                    errorCode,
                    errorMessage,
                )
            )
        }

        override fun onFailure() {
            val viewModel = viewModelRef.get() ?: return

            if (!viewModel.isAuthenticating) {
                return
            }

            // Only marks a failure as pending; no code or message goes with it.
            viewModel.setAuthenticationFailurePending()
        }

        override fun onHelp(helpMessage: CharSequence?) {
            val viewModel = viewModelRef.get() ?: return

            // There is no isAuthenticating check here, so help messages, null ones included, are
            // forwarded even when authentication is not running.
            viewModel.setAuthenticationHelpMessage(helpMessage)
        }

        override fun onSuccess(result: AuthenticationResult) {
            val viewModel = viewModelRef.get() ?: return

            if (!viewModel.isAuthenticating) {
                return
            }

            // Example: a result of type -1 under a biometric-only authenticator type becomes a new
            // result with the same crypto object and type 2; any other type is passed on as
            // received.
            val authenticationResult = if (result.authenticationType == -1) {
                val cryptoInfo = result.cryptoObject
                val biometricStatus = viewModel.biometricStatusCode
                AuthenticationResult(cryptoInfo, biometricStatus)
            } else {
                result
            }
            viewModel.setAuthenticationResult(authenticationResult)
        }
    }

    /**
     * Listener нажатия кнопки выбора опций аутентификации.
     *
     * @property viewModelRef - ссылка на AuthenticationViewModel.
     */
    private class MoreOptionsListener(viewModel: AuthenticationViewModel) :
        DialogInterface.OnClickListener {

        private val viewModelRef: WeakReference<AuthenticationViewModel> =
            WeakReference(viewModel)

        /**
         * The button index in which is ignored, so any click handled here marks a more-options
         * press as pending.
         */
        override fun onClick(dialogInterface: DialogInterface?, which: Int) {
            val viewModel = viewModelRef.get() ?: return

            viewModel.setMoreOptionsButtonPressPending()
        }
    }

    /**
     * Listener нажатия кнопки отмены аутентификации.
     *
     * @property viewModelRef - ссылка на AuthenticationViewModel.
     */
    private class NegativeButtonListener(viewModel: AuthenticationViewModel) :
        DialogInterface.OnClickListener {

        private val viewModelRef: WeakReference<AuthenticationViewModel> =
            WeakReference(viewModel)

        /**
         * Like MoreOptionsListener, this ignores which and records a negative-button press as
         * pending.
         */
        override fun onClick(dialogInterface: DialogInterface?, which: Int) {
            val viewModel = viewModelRef.get() ?: return

            viewModel.setNegativeButtonPressPending()
        }
    }
}

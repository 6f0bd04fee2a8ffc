/*
 * Drives navigation for the sign-in flow: it turns SignInNavigationAction values and
 * server-supplied next-screen types into events that the host screen observes. On creation it
 * chooses the first screen from the stored phone and authentication flag, and starts loading
 * support contacts in the background. Each public LiveData getter is a read-only view of a private
 * SingleLiveEvent field. Confirming sign-out calls the auth repository, then emits either the
 * intro navigation or an error message.
 */
package ru.drarerex.auth.ui.sign_in

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.auth.ui.recovery.captcha.CaptchaFragment as RecoveryCaptchaFragment
import ru.drarerex.auth.ui.recovery.otp.OtpFragment as RecoveryOtpFragment
import ru.drarerex.auth.ui.recovery.password.PasswordFragment as RecoveryPasswordFragment
import ru.drarerex.auth.ui.recovery.phone.PhoneFragment as RecoveryPhoneFragment
import ru.drarerex.auth.ui.sign_in.captcha.CaptchaFragment
import ru.drarerex.auth.ui.sign_in.otp.OtpFragment
import ru.drarerex.auth.ui.sign_in.password.PasswordFragment
import ru.drarerex.auth.ui.sign_in.phone.PhoneFragment
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.AuthNextScreenType
import ru.drarerex.core.model.network.SystemContacts
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.storage.ISecurePreferences

class SignInViewModel(
    private val gorodAction: GorodAction,
    preferences: IPreferences,
    securePreferences: ISecurePreferences,
    private val systemRepository: ISystemRepository,
    private val authRepository: IAuthRepository,
) : ViewModel() {

    /**
     * Getters are computed on each access, so they may refer to backing fields declared further
     * down without seeing an uninitialised value once construction has finished.
     */
    val callCenter: LiveData<String> get() = _callCenter

    val error: LiveData<String> get() = _error

    val exit: LiveData<Void> get() = _exit

    val openEvent: LiveData<Fragment> get() = _openEvent

    val openInitialEvent: LiveData<Fragment> get() = _openInitialEvent

    val openIntro: LiveData<GorodAction> get() = _openIntro

    val openMain: LiveData<GorodAction> get() = _openMain

    val openSignUp: LiveData<GorodAction> get() = _openSignUp

    val performBack: LiveData<Void> get() = _performBack

    val popBackStack: LiveData<Int> get() = _popBackStack

    /**
     * Stays null until the background load succeeds, and for good if it fails; until then
     * OpenCallCenter emits nothing.
     */
    private var contacts: SystemContacts? = null

    private val _openInitialEvent = SingleLiveEvent<Fragment>()
    private val _openEvent = SingleLiveEvent<Fragment>()
    private val _openMain = SingleLiveEvent<GorodAction>()
    private val _openIntro = SingleLiveEvent<GorodAction>()
    private val _openSignUp = SingleLiveEvent<GorodAction>()

    private val _callCenter = SingleLiveEvent<String>()
    private val _exit = SingleLiveEvent<Void>()
    private val _performBack = SingleLiveEvent<Void>()
    private val _popBackStack = SingleLiveEvent<Int>()
    private val _error = SingleLiveEvent<String>()

    /**
     * Runs after the property initialisers above it, so the event fields already exist here;
     * moving this block above their declarations would make the assignments below hit
     * uninitialised fields.
     */
    init {
        loadCallCenterContacts()
        // Both checks must hold: for example, a stored phone with isAuthenticated false still
        // starts at the phone screen.
        if (securePreferences.phone != null && preferences.isAuthenticated) {
            _openInitialEvent.value = PasswordFragment.newInstance()
        } else {
            _openInitialEvent.value = PhoneFragment.newInstance()
        }
    }

    /**
     * The load is asynchronous, so the init block carries on without waiting, and the call-center
     * action may run before contacts arrive.
     */
    private fun loadCallCenterContacts() {
        viewModelScope.launch {
            try {
                contacts = systemRepository.getSystemContacts().await()
            } catch (t: Throwable) {
                // contacts stay unset
            }
        }
    }

    /**
     * Maps a recovery step to its screen; null or any type not listed here sends the user to main
     * with the current gorodAction.
     */
    private fun onOpenRecoveryByNextScreen(nextScreenType: AuthNextScreenType?) {
        when (nextScreenType) {
            AuthNextScreenType.PHONE -> {
                _openEvent.value = RecoveryPhoneFragment.newInstance()
            }
            AuthNextScreenType.CAPTCHA -> {
                _openEvent.value = RecoveryCaptchaFragment.newInstance()
            }
            AuthNextScreenType.PHONE_CONFIRM -> {
                _openEvent.value = RecoveryOtpFragment.newInstance()
            }
            AuthNextScreenType.PASSWORD -> {
                _openEvent.value = RecoveryPasswordFragment.newInstance()
            }
            else -> _openMain.value = gorodAction
        }
    }

    private fun onOpenSignInByNextScreen(
        nextScreenType: AuthNextScreenType?,
        captchaErrorMessage: String?,
    ) {
        // Unlike recovery, PHONE has no branch here, so it falls through to the main screen like
        // null does.
        when (nextScreenType) {
            AuthNextScreenType.CAPTCHA -> {
                _openEvent.value = CaptchaFragment.newInstance()
            }
            AuthNextScreenType.PHONE_CONFIRM -> {
                // The captcha error message reaches only the OTP screen; for the other types it is
                // dropped.
                _openEvent.value = OtpFragment.newInstance(captchaErrorMessage)
            }
            AuthNextScreenType.PASSWORD -> {
                _openEvent.value = PasswordFragment.newInstance()
            }
            else -> _openMain.value = gorodAction
        }
    }

    fun processNavigationAction(action: SignInNavigationAction) {
        when (action) {
            is SignInNavigationAction.OpenMain -> {
                _openMain.value = gorodAction
            }
            is SignInNavigationAction.OpenSignUp -> {
                _openSignUp.value = gorodAction
            }
            is SignInNavigationAction.PushFragment -> {
                _openEvent.value = action.fragment
            }
            is SignInNavigationAction.OpenCallCenter -> {
                // Emits only when both contacts and their phone are non-null; otherwise the action
                // is silently ignored.
                contacts?.phone?.let { _callCenter.value = it }
            }
            is SignInNavigationAction.OpenSignInByNextScreen -> {
                onOpenSignInByNextScreen(
                    action.nextScreenType,
                    action.captchaErrorMessage
                )
            }
            is SignInNavigationAction.OpenRecoveryByNextScreen -> {
                onOpenRecoveryByNextScreen(action.nextScreenType)
            }
            is SignInNavigationAction.SignOut -> {
                // Only emits the exit event; the repository logout is performed separately by
                // processSignOutConfirm.
                _exit.call()
            }
            is SignInNavigationAction.PerformBack -> {
                _performBack.call()
            }
            is SignInNavigationAction.PopBackstack -> {
                // Passes the requested number of back-stack entries to pop straight to observers.
                _popBackStack.value = action.count
            }
        }
    }

    /**
     * Retry takes the same path as a confirmed sign-out, so it logs out and then opens the intro.
     */
    fun processRetryClick() {
        processSignOutConfirm()
    }

    fun processSignOutConfirm() {
        // The intro event is set only after logout completes without throwing; any failure skips
        // it.
        viewModelScope.launch {
            try {
                authRepository.logout().await()
                _openIntro.value = gorodAction
            } catch (t: Throwable) {
                // Only a ClientException contributes its message; any other Throwable posts null
                // to the error event.
                _error.value = (t as? ClientException)?.message
            }
        }
    }
}

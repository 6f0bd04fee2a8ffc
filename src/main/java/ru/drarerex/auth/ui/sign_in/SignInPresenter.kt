/*
 * Drives the sign-in activity. On first attach it starts loading call-center contacts and picks
 * the first screen. After that, it turns each SignInNavigationAction sent by child screens into a
 * command on the view, and it runs logout. The next-screen type from the server decides which
 * sign-in or recovery fragment is pushed, and any unmatched type opens the main screen.
 * gorodAction is passed on whenever main, intro or sign-up is opened. phoneNumber is read only
 * when choosing the first screen, so it must be set before the view first attaches.
 */
package ru.drarerex.auth.ui.sign_in

import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.auth.ui.recovery.captcha_enter.RecoveryCaptchaEnterFragment
import ru.drarerex.auth.ui.recovery.code_enter.RecoveryCodeEnterFragment
import ru.drarerex.auth.ui.recovery.password_enter.RecoveryPasswordEnterFragment
import ru.drarerex.auth.ui.recovery.phone_enter.RecoveryPhoneEnterFragment
import ru.drarerex.auth.ui.sign_in.captcha_enter.SignInCaptchaEnterFragment
import ru.drarerex.auth.ui.sign_in.code_enter.SignInCodeEnterFragment
import ru.drarerex.auth.ui.sign_in.password_enter.SignInPasswordEnterFragment
import ru.drarerex.auth.ui.sign_in.phone_enter.SignInPhoneEnterFragment
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthNextScreenType
import ru.drarerex.core.model.network.SystemContacts
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.storage.ISecurePreferences
import ru.drarerex.core.use_cases.ILogoutUseCase
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SignInPresenter(
    private val preferences: IPreferences,
    private val securePreferences: ISecurePreferences,
    private val systemRepository: ISystemRepository,
    private val logoutUseCase: ILogoutUseCase
) : BaseMvpPresenter<ISignInActivity>() {

    /**
     * Both properties are set from outside the presenter. Neither one is written inside it.
     */
    var phoneNumber: String? = null
    var gorodAction: GorodAction? = null

    /**
     * Stays null until the contacts request succeeds, and stays null for good if that request
     * fails. While it is null, the call-center actions do nothing.
     */
    private var contacts: SystemContacts? = null

    private fun loadCallCenterContacts() {
        // Errors are swallowed, so a failed load only leaves contacts null.
        systemRepository.getSystemContacts()
            .observeOnMainThread()
            .subscribe(
                {
                    contacts = it
                },
                {}
            )
            .putIn(disposables)
    }

    private fun onOpenRecoveryByNextScreen(authNextScreenType: AuthNextScreenType?) {
        // A null type, or one not listed here, opens the main screen with gorodAction.
        when (authNextScreenType) {
            AuthNextScreenType.CAPTCHA -> {
                viewState.pushFragment(RecoveryCaptchaEnterFragment.newInstance())
            }
            AuthNextScreenType.PASSWORD -> {
                viewState.pushFragment(RecoveryPasswordEnterFragment.newInstance())
            }
            AuthNextScreenType.PHONE_CONFIRM -> {
                viewState.pushFragment(RecoveryCodeEnterFragment.newInstance())
            }
            AuthNextScreenType.PHONE -> {
                viewState.pushFragment(RecoveryPhoneEnterFragment.newInstance())
            }
            else -> {
                viewState.openMain(gorodAction)
            }
        }
    }

    private fun onOpenSignInByNextScreen(authNextScreenType: AuthNextScreenType?, captcha: String?) {
        // Unlike the recovery mapping, there is no PHONE branch here, so PHONE falls through to
        // openMain. The captcha text is passed only to the code-entry screen.
        when (authNextScreenType) {
            AuthNextScreenType.CAPTCHA -> {
                viewState.pushFragment(SignInCaptchaEnterFragment.newInstance())
            }
            AuthNextScreenType.PASSWORD -> {
                viewState.pushFragment(SignInPasswordEnterFragment.newInstance())
            }
            AuthNextScreenType.PHONE_CONFIRM -> {
                viewState.pushFragment(SignInCodeEnterFragment.newInstance(captcha))
            }
            else -> {
                viewState.openMain(gorodAction)
            }
        }
    }

    private fun onSignOutError(e: Throwable) {
        // Only a ClientException message is shown. Other errors show the error state with no text.
        val errorText = if (e is ClientException) {
            e.message
        } else {
            null
        }

        viewState.showSignOutState(
            LoadingState.ERROR,
            errorText
        )
    }

    private fun onSignOutSuccess() {
        viewState.showSignOutState(
            LoadingState.NONE,
            null
        )

        // Opens the intro only once logout has succeeded and the loading state has been cleared.
        viewState.openIntro(gorodAction)
    }

    override fun onFirstViewAttach() {
        loadCallCenterContacts()

        // The password screen opens only when a phone is stored and the user is marked as
        // authenticated. Otherwise the phone screen opens, pre-filled with phoneNumber, which may
        // be null.
        val fragment = if (
            securePreferences.phone != null
            && preferences.isAuthenticated
        ) {
            SignInPasswordEnterFragment.newInstance()
        } else {
            SignInPhoneEnterFragment.newInstance(phoneNumber)
        }

        viewState.showInitFragment(fragment)
    }

    fun processCallConfirm() {
        // Second step of the call-center flow, run after the user confirms the dialog shown for
        // OpenCallCenter.
        contacts?.phone?.let {
            viewState.openDial(it)
        }
    }

    fun processNavigationAction(action: SignInNavigationAction) {
        when (action) {
            is SignInNavigationAction.OpenCallCenter -> {
                // The number is not dialed straight away. Confirmation is asked first, and
                // processCallConfirm does the dialing.
                contacts?.phone?.let {
                    viewState.showDialConfirmation(it)
                }
            }
            is SignInNavigationAction.OpenMain -> {
                viewState.openMain(gorodAction)
            }
            is SignInNavigationAction.OpenSignUp -> {
                viewState.openSignUp(action.phoneNumber, gorodAction)
            }
            is SignInNavigationAction.PushFragment -> {
                viewState.pushFragment(action.fragment)
            }
            is SignInNavigationAction.OpenSignInByNextScreen -> {
                onOpenSignInByNextScreen(action.nextScreenType, action.captchaErrorMessage)
            }
            is SignInNavigationAction.OpenRecoveryByNextScreen -> {
                onOpenRecoveryByNextScreen(action.nextScreenType)
            }
            is SignInNavigationAction.SignOut -> {
                // Only asks for confirmation. Logout itself starts in processSignOutConfirm.
                viewState.showSignOutConfirmation()
            }
            is SignInNavigationAction.PerformBack -> {
                viewState.performBack()
            }
            is SignInNavigationAction.PopBackstack -> {}
        }
    }

    fun processRetryClick() {
        // A retry repeats the full logout request, including the loading state.
        processSignOutConfirm()
    }

    fun processSignOutConfirm() {
        viewState.showSignOutState(
            LoadingState.LOADING,
            null
        )

        // Shows LOADING before the request. Success goes to onSignOutSuccess and failure to
        // onSignOutError, and the subscription is added to disposables.
        logoutUseCase.logout()
            .observeOnMainThread()
            .subscribe(
                { onSignOutSuccess() },
                this::onSignOutError
            )
            .putIn(disposables)
    }
}

/*
 * Drives the sign-up host screen. On the first attach it starts a registration request and, at the
 * same time, loads the support contacts. A successful start shows the phone-entry screen, and a
 * failure shows an error state. Subscreens then report SignUpNavigationAction values, which are
 * turned into view calls, and a next-screen type from the server picks the fragment to push.
 * gorodAction and phoneNumber are set from outside and only read here; all subscriptions go into
 * disposables.
 */
package ru.drarerex.auth.ui.sign_up

import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.auth.ui.sign_up.captcha_enter.SignUpCaptchaEnterFragment
import ru.drarerex.auth.ui.sign_up.code_enter.SignUpCodeEnterFragment
import ru.drarerex.auth.ui.sign_up.email_enter.SignUpEmailEnterFragment
import ru.drarerex.auth.ui.sign_up.phone_enter.SignUpPhoneEnterFragment
import ru.drarerex.auth.ui.sign_up.region_chooser.SignUpRegionChooserFragment
import ru.drarerex.auth.ui.sign_up.troika_number.SignUpTroikaNumberFragment
import ru.drarerex.auth.ui.sign_up.troika_stations.SignUpTroikaStationsFragment
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthRegistrationNextScreenType
import ru.drarerex.core.model.network.AuthRegistrationStart
import ru.drarerex.core.model.network.SystemContacts
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.repositories.ISystemRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SignUpPresenter(
    private val authRepository: IAuthRepository,
    private val systemRepository: ISystemRepository,
) : BaseMvpPresenter<ISignUpActivity>() {

    /**
     * Stays null until the contacts load and forever if that load fails, in which case the
     * tech-support and call actions do nothing.
     */
    private var contacts: SystemContacts? = null

    /**
     * Passed through unchanged to openMain and openSignIn.
     */
    var gorodAction: GorodAction? = null
    /**
     * Read only when a registration start succeeds, so it must be set before that; a retry reads
     * it again.
     */
    var phoneNumber: String? = null

    /**
     * The two requests are independent and their results may arrive in either order.
     */
    override fun onFirstViewAttach() {
        startRegistration()
        loadCallCenterContacts()
    }

    private fun startRegistration() {
        // The loading state carries no modal or message, so both are null.
        viewState.showRegistrationStartingState(LoadingState.LOADING, null, null)

        // Each call, including each retry, adds another subscription to disposables.
        authRepository.startRegistration()
            .observeOnMainThread()
            .subscribe(
                ::onRegistrationStartingSuccess,
                ::onRegistrationStartingError,
            )
            .putIn(disposables)
    }

    /**
     * The error handler is empty, so a failed load leaves contacts null without telling the view.
     */
    private fun loadCallCenterContacts() {
        systemRepository.systemContacts
            .observeOnMainThread()
            .subscribe(
                { contacts ->
                    this.contacts = contacts
                },
                {
                }
            )
            .putIn(disposables)
    }

    /**
     * The response body is unused; every success opens the phone-entry screen with the preset
     * number.
     */
    private fun onRegistrationStartingSuccess(data: AuthRegistrationStart) {
        viewState.showRegistrationStartingState(LoadingState.NONE, null, null)
        viewState.showInitFragment(SignUpPhoneEnterFragment.newInstance(phoneNumber))
    }

    private fun onRegistrationStartingError(e: Throwable) {
        // Only a ClientException supplies a modal and message for the error state; any other error
        // shows the error state with both null.
        if (e is ClientException) {
            viewState.showRegistrationStartingState(LoadingState.ERROR, e.modal, e.message)
        } else {
            viewState.showRegistrationStartingState(LoadingState.ERROR, null, null)
        }
    }

    fun processNavigationAction(action: SignUpNavigationAction) {
        when (action) {
            is SignUpNavigationAction.OpenByNextScreen -> {
                onOpenByNextScreen(action.nextScreenType, action.captchaErrorMessage)
            }

            is SignUpNavigationAction.PushFragment -> {
                viewState.pushFragment(action.fragment)
            }

            is SignUpNavigationAction.PerformBack -> {
                viewState.performBack()
            }

            is SignUpNavigationAction.OpenMain -> {
                viewState.openMain(gorodAction)
            }

            is SignUpNavigationAction.OpenSignIn -> {
                viewState.openSignIn(action.phoneNumber, gorodAction)
            }
        }
    }

    /**
     * A null or unlisted type falls to else and opens main, e.g. CAPTCHA pushes the captcha
     * fragment while null calls openMain(gorodAction).
     */
    private fun onOpenByNextScreen(nextScreenType: AuthRegistrationNextScreenType?, captchaErrorMessage: String?) {
        when (nextScreenType) {
            AuthRegistrationNextScreenType.EMAIL -> {
                viewState.pushFragment(SignUpEmailEnterFragment.newInstance())
            }

            AuthRegistrationNextScreenType.PHONE_CONFIRM -> {
                // captchaErrorMessage is forwarded only here; the other branches drop it.
                viewState.pushFragment(SignUpCodeEnterFragment.newInstance(captchaErrorMessage))
            }

            AuthRegistrationNextScreenType.CAPTCHA -> {
                viewState.pushFragment(SignUpCaptchaEnterFragment.newInstance())
            }

            AuthRegistrationNextScreenType.REGION -> {
                viewState.pushFragment(SignUpRegionChooserFragment.newInstance())
            }

            AuthRegistrationNextScreenType.TROIKA_STATIONS -> {
                viewState.pushFragment(SignUpTroikaStationsFragment.newInstance())
            }

            AuthRegistrationNextScreenType.TROIKA -> {
                viewState.pushFragment(SignUpTroikaNumberFragment.newInstance())
            }

            else -> {
                viewState.openMain(gorodAction)
            }
        }
    }

    /**
     * Only the registration start is repeated; contacts are not reloaded.
     */
    fun processRetryClick() {
        startRegistration()
    }

    /**
     * This first step asks for confirmation, and processCallConfirm then dials; both read
     * contacts?.phone, so a missing phone makes both steps no-ops.
     */
    fun processTechSupportClick() {
        contacts?.phone?.let { phone ->
            viewState.showDialConfirmation(phone)
        }
    }

    fun processCallConfirm() {
        contacts?.phone?.let { phone ->
            viewState.openDial(phone)
        }
    }
}

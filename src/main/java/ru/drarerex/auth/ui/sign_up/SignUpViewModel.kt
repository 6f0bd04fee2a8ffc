/*
 * Runs the sign-up flow. When created, it starts a registration session and loads call-center
 * contacts in two separate coroutines, and it offers the phone screen as the first fragment once
 * registration has started. processNavigationAction maps each SignUpNavigationAction to a value on
 * one of the exposed LiveData streams, so the observer can switch screens, go back or open the
 * main, sign-in or call-center targets. A failed start is sorted into a modal fatal error, an
 * error with a message or a plain error state. processRetryClick repeats only the registration
 * start.
 */
package ru.drarerex.auth.ui.sign_up

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.auth.ui.sign_up.captcha.CaptchaFragment
import ru.drarerex.auth.ui.sign_up.optional_fields.OptionalFieldsFragment
import ru.drarerex.auth.ui.sign_up.otp.OtpFragment
import ru.drarerex.auth.ui.sign_up.phone.PhoneFragment
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.GorodAction
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.AuthRegistrationNextScreenType
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.SystemContacts
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.repositories.ISystemRepository

class SignUpViewModel(
    private val gorodAction: GorodAction,
    private val authRepository: IAuthRepository,
    private val systemRepository: ISystemRepository
) : ViewModel() {

    /**
     * Holds LOADING while startRegistration runs, then NONE on success or on a modal error, and
     * ERROR on any other failure.
     */
    val metadataLoadingState: LiveData<LoadingState> get() = _metadataLoadingState
    private val _metadataLoadingState = MutableLiveData<LoadingState>()

    val metadataErrorMessage: LiveData<String> get() = _metadataErrorMessage
    private val _metadataErrorMessage = MutableLiveData<String>()

    val fatalError: LiveData<ResultModal> get() = _fatalError
    private val _fatalError = MutableLiveData<ResultModal>()

    /**
     * Kept apart from openEvent because it fires only once registration has started, and it always
     * carries the phone screen.
     */
    val openInitialEvent: LiveData<Fragment> get() = _openInitialEvent
    private val _openInitialEvent = SingleLiveEvent<Fragment>()

    val openEvent: LiveData<Fragment> get() = _openEvent
    private val _openEvent = SingleLiveEvent<Fragment>()

    val openMain: LiveData<GorodAction> get() = _openMain
    private val _openMain = SingleLiveEvent<GorodAction>()

    val openSignIn: LiveData<GorodAction> get() = _openSignIn
    private val _openSignIn = SingleLiveEvent<GorodAction>()

    val callCenter: LiveData<String> get() = _callCenter
    private val _callCenter = SingleLiveEvent<String>()

    val performBack: LiveData<Void> get() = _performBack
    private val _performBack = SingleLiveEvent<Void>()

    /**
     * Carries the entry count from a PopBackstack action unchanged.
     */
    val popBackStack: LiveData<Int> get() = _popBackStack
    private val _popBackStack = SingleLiveEvent<Int>()

    /**
     * Stays null until the contacts request succeeds, and it also stays null if the request fails.
     */
    private var contacts: SystemContacts? = null

    /**
     * The two loads run independently, so their order is not fixed. An OpenCallCenter action that
     * arrives before contacts load does nothing.
     */
    init {
        loadData()
        loadCallCenterContacts()
    }

    private fun loadCallCenterContacts() {
        viewModelScope.launch {
            try {
                // The failure is ignored, and nothing loads the contacts again, because
                // processRetryClick reruns only loadData.
                contacts = systemRepository.getSystemContacts().await()
            } catch (t: Throwable) {
                // no op
            }
        }
    }

    private fun loadData() {
        viewModelScope.launch {
            try {
                // Setting value directly works here because viewModelScope runs on the main
                // dispatcher.
                _metadataLoadingState.value = LoadingState.LOADING

                // await suspends until the Rx call finishes and rethrows its error, which sends
                // any failure to the catch block below.
                authRepository.startRegistration().await()

                _metadataLoadingState.value = LoadingState.NONE
                _openInitialEvent.value = PhoneFragment.newInstance()
            } catch (t: Throwable) {
                // The checks run in order, so a modal wins over a message. A ClientException that
                // has both only sets fatalError, and any other Throwable just sets ERROR.
                if (t is ClientException && t.modal != null) {
                    _metadataLoadingState.value = LoadingState.NONE
                    _fatalError.value = t.modal
                } else if (t is ClientException && t.message != null) {
                    _metadataLoadingState.value = LoadingState.ERROR
                    _metadataErrorMessage.value = t.message
                } else {
                    _metadataLoadingState.value = LoadingState.ERROR
                }
            }
        }
    }

    /**
     * Most actions set exactly one stream. OpenByNextScreen delegates, and OpenCallCenter may set
     * nothing.
     */
    fun processNavigationAction(action: SignUpNavigationAction) {
        when (action) {
            is SignUpNavigationAction.OpenMain -> {
                // OpenMain and OpenSignIn both pass along the same gorodAction that the
                // constructor received.
                _openMain.value = gorodAction
            }

            is SignUpNavigationAction.OpenSignIn -> {
                _openSignIn.value = gorodAction
            }

            is SignUpNavigationAction.PushFragment -> {
                _openEvent.value = action.fragment
            }

            is SignUpNavigationAction.OpenByNextScreen -> {
                onOpenByNextScreen(
                    nextScreenType = action.nextScreenType,
                    captchaErrorMessage = action.captchaErrorMessage
                )
            }

            is SignUpNavigationAction.PerformBack -> {
                _performBack.call()
            }

            is SignUpNavigationAction.OpenCallCenter -> {
                // If either the contacts or their phone is null, no event is sent.
                contacts?.phone?.let {
                    _callCenter.value = it
                }
            }

            is SignUpNavigationAction.PopBackstack -> {
                _popBackStack.value = action.count
            }
        }
    }

    /**
     * A null or unlisted screen type falls through to opening main. captchaErrorMessage is used
     * only for PHONE_CONFIRM, where it goes to OtpFragment.
     */
    private fun onOpenByNextScreen(
        nextScreenType: AuthRegistrationNextScreenType?,
        captchaErrorMessage:String?
    ) {
        when (nextScreenType) {
            AuthRegistrationNextScreenType.CAPTCHA -> {
                _openEvent.value = CaptchaFragment.newInstance()
            }

            AuthRegistrationNextScreenType.PHONE_CONFIRM -> {
                _openEvent.value = OtpFragment.newInstance(captchaErrorMessage)
            }

            AuthRegistrationNextScreenType.OPTIONAL_FIELDS -> {
                _openEvent.value = OptionalFieldsFragment.newInstance()
            }

            else -> {
                _openMain.value = gorodAction
            }
        }
    }

    /**
     * Calls loadData again, which sets LOADING once more and opens the phone screen if the restart
     * succeeds.
     */
    fun processRetryClick() {
        loadData()
    }

}

/*
 * Drives a phone-number entry screen used for sign-up, sign-in and password recovery. Digits
 * arrive one at a time through onInput and onInputBackspace into a buffer capped at 10 characters.
 * Every change, including toggling the offer and privacy checkboxes, reruns validateInput. Once
 * exactly 10 characters are present, the introduction type from the extras picks the next step:
 * sign-up and recovery call the repository with a 7-second timeout and keep the disposable in
 * disposables, while sign-in moves straight to password entry. Each successful step stores the
 * phone in preferences, clears the form and navigates.
 */
package com.miletra.gorod.ui.introduction.phone_enter

import android.content.Context
import android.os.Bundle

import com.miletra.gorod.background.receiver.PushBroadCastReceiver
import com.miletra.gorod.ui.introduction.confirm_sms.ConfirmSmsFragment
import com.miletra.gorod.ui.introduction.password_enter.PasswordEnterFragment
import com.miletra.gorod.widgets.CallablePresenter

import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core.model.IntroductionType.RECOVERY
import ru.drarerex.core.model.IntroductionType.SIGN_IN
import ru.drarerex.core.model.IntroductionType.SIGN_UP
import ru.drarerex.core.model.RegulationType
import ru.drarerex.core.model.RegulationType.OFFER
import ru.drarerex.core.model.RegulationType.PRIVACY
import ru.drarerex.core.model.network.CommonRegistrationResponse
import ru.drarerex.core.repositories.IAccessRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.core_ui.ui.regulations.RegulationsDialogFragment
import ru.drarerex.core_ui.utils.interceptTimeout

class PhoneEnterPresenter(
        private val preferences: IPreferences,
        private val accessRepository: IAccessRepository,
) : BasePresenter<IPhoneEnterFragment>(), CallablePresenter<IPhoneEnterFragment> {
    override var retryCounter = 0

    private var type: IntroductionType? = null
    /**
     * Position of this screen in the flow, taken from the extras. A value above 0 lets sign-up
     * skip the checkbox requirement, and recovery passes it on incremented by one.
     */
    private var screenNumber = 0

    /**
     * A var because restoreState and clearForm replace the builder rather than emptying it.
     */
    private var input = StringBuilder()

    private var isOfferChecked = false
    private var isPrivacyPolicyChecked = false

    override val callableView: IPhoneEnterFragment?
        get() = mView

    override fun onExtras(extras: Bundle?) {
        type = extras?.getSerializable("type") as IntroductionType
        // A missing "screen_number" key gives 0 from getInt, so the screen counts as the first
        // one.
        screenNumber = extras?.getInt("screen_number") ?: 0
    }

    override fun onCreate(viewState: IPhoneEnterFragment?) {
        super.onCreate(viewState)
        // Binds the view only when a type was read from the extras.
        type?.let { viewState?.bind(it, screenNumber) }
        viewState?.updateCheckbox(OFFER, isOfferChecked)
        viewState?.updateCheckbox(PRIVACY, isPrivacyPolicyChecked)
    }

    /**
     * These keys must match the ones read in restoreState. type and screenNumber are not saved
     * here; onExtras supplies them.
     */
    override fun saveState(state: Bundle?) {
        state?.putString("input", input.toString())
        state?.putBoolean("offer_check", isOfferChecked)
        state?.putBoolean("privacy_check", isPrivacyPolicyChecked)
    }

    override fun restoreState(state: Bundle?) {
        input = StringBuilder(state?.getString("input") ?: "")
        isOfferChecked = state?.getBoolean("offer_check") ?: false
        isPrivacyPolicyChecked = state?.getBoolean("privacy_check") ?: false
    }

    override fun onDestroy() {
        onCallDestroy()
        super.onDestroy()
    }

    /**
     * Resets the stored last-visit time and push counter kept in preferences.
     */
    fun saveAsLastScreen() {
        preferences.lastVisitedTime = null
        preferences.pushCount = 0
    }

    fun stopSignUpNotification(context: Context) {
        PushBroadCastReceiver.alarmStop(context)
    }

    fun startSignUpNotification(context: Context) {
        PushBroadCastReceiver.alarmStart(context)
    }

    fun changeCheck(type: RegulationType) {
        when (type) {
            PRIVACY -> {
                isPrivacyPolicyChecked = !isPrivacyPolicyChecked
                mView?.updateCheckbox(type, isPrivacyPolicyChecked)
            }
            OFFER -> {
                isOfferChecked = !isOfferChecked
                mView?.updateCheckbox(type, isOfferChecked)
            }
            else -> {}
        }
        // Validating after the toggle means that checking the last box with 10 digits already
        // entered starts registration at once.
        validateInput()
    }

    fun openIntroductionScreen(type: IntroductionType) {
        mView?.showIntroductionScreen(type)
    }

    fun openRegulation(type: RegulationType) {
        mView?.showDialogFragment(RegulationsDialogFragment.newInstance(type.tag))
    }

    fun onInputBackspace() {
        // Backspace on an empty buffer only refreshes the view.
        if (input.isNotEmpty()) input.deleteCharAt(input.lastIndex)
        mView?.updatePhoneNumber(input.toString())
        validateInput()
    }

    fun onInput(digit: String) {
        // Rejects the whole chunk if it would overflow. With 9 digits, "1" is accepted and reaches
        // 10, but "12" is dropped and nothing is appended.
        if (input.length + digit.length > 10) return

        input.append(digit)
        mView?.updatePhoneNumber(input.toString())
        validateInput()
    }

    // Proceeds only once the full 10-digit number is entered
    private fun validateInput() {
        // Shorter input just waits, and the cap in onInput rules out longer input.
        if (input.length != 10) return

        // && binds tighter than ||, so sign-up proceeds when screenNumber > 0 or both boxes are
        // checked. For example, on screen 0 with only the offer checked, nothing happens.
        if (type == SIGN_UP && (screenNumber > 0 || isOfferChecked && isPrivacyPolicyChecked)) {
            registration(input.toString())
        } else if (type == SIGN_IN) {
            authorization(input.toString())
        } else if (type == RECOVERY) {
            resetPassword(input.toString())
        }
    }

    private fun registration(phone: String) {
        onCallStart()
        // Sends the registration token stored in preferences together with the phone.
        val disposable = accessRepository.registration(preferences.registrationToken, phone)
                .compose(interceptTimeout(7000L, ::onCallTimeout))
                .observeOnMainThread()
                .subscribe({ onRegistrationSuccess(it, phone) }, ::onCallError)
        disposable.putIn(disposables)
    }

    private fun onRegistrationSuccess(response: CommonRegistrationResponse, phone: String) {
        onCallSuccess()
        preferences.phone = phone
        // Stores the resend delay from the response for a later SMS timer.
        preferences.smsSecondTimer = response.resendSMSDelay
        // Clearing before navigation means the form starts empty if the user returns to it.
        clearForm()
        mView?.showNextScreen()
    }

    private fun authorization(phone: String) {
        // Sign-in makes no network call here; the phone is only remembered for the password
        // screen.
        preferences.phone = phone
        clearForm()
        mView?.showFragment(PasswordEnterFragment.newInstance(SIGN_IN, false, false))
    }

    private fun resetPassword(phone: String) {
        onCallStart()
        val disposable = accessRepository.startRecovery(phone)
                .compose(interceptTimeout(7000L, ::onCallTimeout))
                .observeOnMainThread()
                .subscribe({ onResetPasswordSuccess(it, phone) }, ::onCallError)
        disposable.putIn(disposables)
    }

    private fun onResetPasswordSuccess(response: CommonRegistrationResponse, phone: String) {
        onCallSuccess()
        preferences.smsSecondTimer = response.resendSMSDelay
        preferences.phone = phone
        clearForm()
        // Passes the next screen number plus the brief, resend text and phone from the response to
        // SMS confirmation.
        mView?.showFragment(ConfirmSmsFragment.newInstance(RECOVERY, screenNumber + 1, response.brief, response.resendDescription, phone))
    }

    private fun clearForm() {
        // Also resets both checkboxes, so sign-up on screen 0 needs them checked again.
        input = StringBuilder()
        mView?.updatePhoneNumber(input.toString())

        isOfferChecked = false
        isPrivacyPolicyChecked = false
        mView?.updateCheckbox(OFFER, isOfferChecked)
        mView?.updateCheckbox(PRIVACY, isPrivacyPolicyChecked)
    }

}

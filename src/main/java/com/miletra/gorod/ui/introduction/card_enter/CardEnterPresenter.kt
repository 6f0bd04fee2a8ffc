/*
 * Drives a card-number entry step of the introduction flow: it collects up to ten characters typed
 * piece by piece, tracks offer and privacy checkboxes, and sends the number to the access
 * repository for confirmation. Every input or checkbox change re-runs validateInput. On screen 0
 * it submits a complete number by itself once both boxes are checked; on later screens it only
 * marks the view valid so that next() submits. Confirmation goes through the CallablePresenter
 * call hooks with a 7-second timeout and, on success, clears the checkboxes and advances. Extras
 * are read in onCreate, so onExtras must run first.
 */
package com.miletra.gorod.ui.introduction.card_enter

import android.content.Context
import android.os.Bundle
import com.miletra.gorod.background.receiver.PushBroadCastReceiver
import com.miletra.gorod.widgets.CallablePresenter
import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core.model.RegulationType
import ru.drarerex.core.repositories.IAccessRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.core_ui.ui.regulations.RegulationsDialogFragment
import ru.drarerex.core_ui.utils.interceptTimeout

class CardEnterPresenter(
    private val preferences: IPreferences,
    private val accessRepository: IAccessRepository
) : BasePresenter<ICardEnterFragment>(), CallablePresenter<ICardEnterFragment> {
    override var retryCounter: Int = 0

    /**
     * 0 marks the first screen, where both checkboxes are required; any positive value waives them
     * for skipping and validation.
     */
    private var screenNumber = 0
    /**
     * Entered characters; onInput keeps the length at most 10.
     */
    private var input = StringBuilder()
    private var isSkippable = false
    private var isOfferChecked = false
    private var isPrivacyPolicyChecked = false

    override val callableView: ICardEnterFragment?
        get() = mView

    override fun onExtras(extras: Bundle?) {
        // A Bundle without the key also yields 0 or false, the same as null extras.
        screenNumber = extras?.getInt("screen_number") ?: 0
        isSkippable = extras?.getBoolean("skippable") ?: false
    }

    override fun onCreate(mView: ICardEnterFragment?) {
        super.onCreate(mView)
        mView?.bind(screenNumber, isSkippable)
        mView?.updateCheckbox(RegulationType.OFFER, isOfferChecked)
        mView?.updateCheckbox(RegulationType.PRIVACY, isPrivacyPolicyChecked)
        // If restored state already holds 10 characters on screen 0 with both boxes checked, this
        // submits the card immediately.
        validateInput()
    }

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

    fun next() {
        confirmCard(input.toString())
    }

    fun skip() {
        // For example, screen 0 with only the offer checked shows the error, while screen 1 skips
        // regardless of the checkboxes.
        if ((screenNumber > 0) || (isOfferChecked && isPrivacyPolicyChecked)) {
            // Resets only the checkboxes; the typed input is kept.
            clearForm()
            mView?.skipScreenGroup()
        } else {
            mView?.showSkippingError()
        }
    }

    fun startSignUpNotification(context: Context) {
        PushBroadCastReceiver.alarmStart(context)
    }

    fun stopSignUpNotification(context: Context) {
        PushBroadCastReceiver.alarmStop(context)
    }

    fun deleteLastScreen() {
        // Clears the stored last-visit time and resets the push counter to zero.
        preferences.lastVisitedTime = null
        preferences.pushCount = 0
    }

    fun changeCheck(type: RegulationType) {
        when (type) {
            RegulationType.OFFER -> {
                isOfferChecked = !isOfferChecked
                mView?.updateCheckbox(type, isOfferChecked)
            }

            RegulationType.PRIVACY -> {
                isPrivacyPolicyChecked = !isPrivacyPolicyChecked
                mView?.updateCheckbox(type, isPrivacyPolicyChecked)
            }

            else -> {}
        }
        // Runs for every type, including unhandled ones, so the view's validity state always
        // matches the current flags.
        validateInput()
    }

    fun openSignIn() {
        mView?.showIntroductionScreen(IntroductionType.SIGN_IN)
    }

    fun openRegulation(type: RegulationType) {
        mView?.showDialogFragment(RegulationsDialogFragment.newInstance(type.tag))
    }

    fun onInputBackspace() {
        if (input.isNotEmpty()) {
            input.deleteCharAt(input.length - 1)
        }

        mView?.updateCardNumber(input.toString())
        validateInput()
    }

    fun onInput(digit: String) {
        // Compares the whole incoming string: with 9 characters stored, a 2-character string is
        // dropped entirely rather than truncated.
        if (input.length + digit.length > 10) {
            return
        }

        input.append(digit)
        mView?.updateCardNumber(input.toString())
        validateInput()
    }

    private fun validateInput() {
        // For example, 10 characters on screen 0 with only privacy checked is invalid; the same
        // input on screen 2 is valid.
        val isInputValid =
            (input.length == 10) && ((screenNumber > 0) || (isOfferChecked && isPrivacyPolicyChecked))

        if (isInputValid) {
            // On the first screen a complete number is confirmed right away
            if (screenNumber < 1) {
                confirmCard(input.toString())
            } else {
                // On later screens the user confirms explicitly through next().
                mView?.updateInputValid(true)
            }
        } else {
            mView?.updateInputValid(false)
        }
    }

    private fun confirmCard(card: String) {
        onCallStart()
        // Sends the registration token from preferences with the card; the subscription goes into
        // disposables, and timeouts and errors go to the CallablePresenter handlers.
        accessRepository.confirmCardForRegistration(preferences.registrationToken, card)
            .compose(interceptTimeout(7000L, ::onCallTimeout))
            .observeOnMainThread()
            .subscribe(::onCardConfirmed, ::onCallError)
            .putIn(disposables)
    }

    /**
     * The response value is ignored; any emitted item counts as a successful confirmation.
     */
    private fun onCardConfirmed(response: Any) {
        onCallSuccess()
        clearForm()
        mView?.showNextScreen()
    }

    private fun clearForm() {
        isOfferChecked = false
        isPrivacyPolicyChecked = false

        mView?.updateCheckbox(RegulationType.OFFER, isOfferChecked)
        mView?.updateCheckbox(RegulationType.PRIVACY, isPrivacyPolicyChecked)
    }
}

/*
 * Holds the logic for both PIN steps. The fragment fills cardId, cardNumber, paymentSystem and
 * pinCode before the first attach. processCodeInput checks each edit and answers with showInput.
 * processActionClick pushes either a confirm screen carrying the typed code or the OTP screen with
 * the first PIN. Analytics events tell the steps apart by whether pinCode is null.
 */
package ru.drarerex.bank.ui.card_activation.pin_code

import ru.drarerex.bank.model.CardActivationNavigationAction
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.card_activation.otp.CardActivationOtpFragment
import ru.drarerex.core.managers.IAnalyticsManager

class CardActivationPinCodePresenter constructor(
    private val analyticsManager: IAnalyticsManager
) : BankMvpPresenter<ICardActivationPinCodeFragment>() {

    /**
     * Reading any lateinit field before the fragment sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardId: String
    lateinit var cardNumber: String
    lateinit var paymentSystem: String
    /**
     * Null on the choose step, and the first-step code on the confirm step.
     */
    var pinCode: String? = null
    private var codeInput: String = ""

    fun log() {
        if (pinCode == null) {
            analyticsManager.logEvent("open", "screen", "rb_activate_pin1")
        } else {
            analyticsManager.logEvent("open", "screen", "rb_activate_pin2")
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showData(cardNumber, paymentSystem, pinCode != null)
    }

    fun processActionClick() {
        if (pinCode == null) {
            analyticsManager.logEvent("click", "button", "rb_activate_next", screen = "rb_activate_pin1")
            viewState.makeNavigationAction(
                CardActivationNavigationAction.PushFragment(
                    CardActivationPinCodeFragment.newInstance(
                        cardId = cardId,
                        cardNumber = cardNumber,
                        paymentSystem = paymentSystem,
                        pinCode = codeInput
                    )
                )
            )
        } else {
            analyticsManager.logEvent("click", "button", "rb_activate_next", screen = "rb_activate_pin2")
            viewState.makeNavigationAction(
                CardActivationNavigationAction.PushFragment(CardActivationOtpFragment.newInstance(cardId, pinCode!!))
            )
        }
    }

    fun processCodeInput(code: String) {
        // Longer input is ignored, so the view keeps showing the last accepted code.
        if (code.length > 4) return
        codeInput = code
        val isCodeFull = code.length == 4
        // With pinCode "1234", input "1243" gives an error and a disabled button. Input "123" is
        // not full, so there is no error yet.
        val isConfirmationError = isCodeFull && pinCode != null && codeInput != pinCode
        val isActionAvailable = isCodeFull && !isConfirmationError
        viewState.showInput(
            code,
            isConfirmationError,
            isActionAvailable
        )
    }
}

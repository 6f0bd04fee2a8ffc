/*
 * Coordinates card activation. It starts with the PIN code step, built from the card data the
 * activity sets. Each navigation action from the steps becomes one view command, and the pending
 * OTP document is cancelled when that step is abandoned.
 */
package ru.drarerex.bank.ui.card_activation

import ru.drarerex.bank.model.CardActivationNavigationAction
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.card_activation.pin_code.CardActivationPinCodeFragment
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.dorlevan.mbdg.android.card.dto.CardCancelParams

class CardActivationPresenter : BankMvpPresenter<ICardActivationActivity>() {

    /**
     * Set by the activity in onCreate. When the first step is built, cardNumber falls back to an
     * empty string, while the other two pass through as they are, possibly null.
     */
    var cardId: String? = null
    var cardNumber: String? = null
    var paymentSystem: String? = null

    // Fire-and-forget: both the result and any error are ignored
    private fun cancelOtp(documentId: String) {
        bankAuthRepository.activateCardCancel(cardId, CardCancelParams(documentId))
            .observeOnMainThread()
            .subscribe(
                { _ -> },
                { ex -> }
            )
            .putIn(disposables)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // onFirstViewAttach runs once per presenter, so the first step is requested only for the
        // first view; showInitFragment still skips it if a fragment is already shown.
        viewState.showInitFragment(
            CardActivationPinCodeFragment.newInstance(
                cardId,
                cardNumber.orEmpty(),
                paymentSystem,
                null
            )
        )
    }

    fun processNavigationAction(action: CardActivationNavigationAction) {
        when (action) {
            is CardActivationNavigationAction.PushFragment -> viewState.pushFragment(action.fragment)
            is CardActivationNavigationAction.ProcessCardActivation -> viewState.processCardActivation(action.result)
            is CardActivationNavigationAction.ProcessPasswordResetCancelled -> viewState.performBack()
            is CardActivationNavigationAction.ProcessOtpCanceled -> {
                // The screen goes back first; the cancel request then runs on its own, and nothing
                // waits for or reports its outcome.
                viewState.performBack()
                cancelOtp(action.documentId)
            }
        }
    }

}

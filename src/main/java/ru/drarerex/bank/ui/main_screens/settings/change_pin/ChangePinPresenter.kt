/*
 * Decides what the change-PIN host does for each navigation action its screens report, and opens
 * the flow on the PIN entry screen. Each action maps to exactly one view-state call, except an OTP
 * cancellation, which also sends a cancel request to the bank repository.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin

import ru.drarerex.bank.model.ChangePinNavigationAction
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.main_screens.settings.change_pin.pin_code_enter.PinCodeEnterFragment
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.dorlevan.mbdg.android.card.dto.CardPinCancelRequest

class ChangePinPresenter(private val bankRepository: IBankRepository) : BankMvpPresenter<IChangePinActivity>() {

    override fun onFirstViewAttach() {
        // Moxy calls onFirstViewAttach only for the first view, so a reattached view does not get
        // a second entry screen added.
        super.onFirstViewAttach()
        viewState.showInitFragment(PinCodeEnterFragment.newInstance())
    }

    fun processNavigationAction(navigationAction: ChangePinNavigationAction) {
        when (navigationAction) {
            is ChangePinNavigationAction.PushFragment -> viewState.pushFragment(navigationAction.fragment)
            is ChangePinNavigationAction.Finish -> viewState.showSessionEnd()
            is ChangePinNavigationAction.ProcessChangePin -> viewState.processChangePin(navigationAction.result)
            is ChangePinNavigationAction.ProcessPasswordResetCancelled -> viewState.performBack()
            is ChangePinNavigationAction.ProcessOtpCanceled -> {
                // The screen is left first and the cancellation is sent afterwards, so its outcome
                // never reaches the UI.
                viewState.performBack()
                cancelOtp(navigationAction.cardId, navigationAction.documentId)
            }
        }
    }

    private fun cancelOtp(cardId: String, documentId: String) {
        // The request carries only the document id, and the card id is passed to the repository
        // beside it.
        val cancelRequest = CardPinCancelRequest(documentId)
        val single = bankRepository.changeCardPinCanceled(cardId, cancelRequest)
            .observeOnMainThread()
        // Both the response and any error of the cancellation are ignored
        single.subscribe(
            {

            },
            {

            }
        ).putIn(disposables)
    }

}

/*
 * Loads the user's cards once, when the first view attaches, then picks the credit card and shows
 * it. It also holds the PIN typed so far. Input longer than four characters is rejected, and the
 * button is enabled only at exactly four. The action click pushes the confirm screen with the
 * stored PIN. Subscriptions are added to the base presenter's disposables.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin.pin_code_enter

import ru.dorlevan.mbdg.android.card.dto.CardTransferResult
import ru.dorlevan.mbdg.android.credit.card.CreditCardData
import ru.drarerex.bank.model.ChangePinNavigationAction
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.main_screens.settings.change_pin.pin_code_confirm.PinCodeConfirmFragment
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.getCreditCard
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn

class PinCodeEnterPresenter(
    private val bankRepository: IBankRepository
) : BankMvpPresenter<IPinCodeEnterFragment>() {

    /**
     * Last accepted input; it starts empty.
     */
    private var pinCode: String = ""

    private var creditCardId: String? = null

    private var creditCardData: CreditCardData? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    private fun loadData() {
        viewState.showMetadataLoadingState(LoadingState.LOADING)
        bankRepository
            .getCards()
            .observeOnMainThread()
            .subscribe(
                {
                    onDataLoaded(it)
                },
                {
                    onLoadingError(it)
                }
            )
            .putIn(disposables)
    }

    private fun onDataLoaded(cardsResult: CardTransferResult) {
        viewState.showMetadataLoadingState(LoadingState.NONE)
        // A null anywhere in the chain leaves creditCardData null. showCardData is then skipped,
        // although the loading indicator has already been cleared.
        creditCardData = cardsResult.cardList?.cards?.getCreditCard()
        creditCardId = creditCardData?.id
        creditCardData?.let { viewState.showCardData(it) }
    }

    private fun onLoadingError(e: Throwable) {
        viewState.showMetadataLoadingState(LoadingState.ERROR)
    }

    fun processInputClick() {
        viewState.showKeyboard()
    }

    fun processPinCodeInput(pinCode: String) {
        // The PIN code is limited to 4 digits
        if (pinCode.length > 4) {
            return
        }
        this.pinCode = pinCode
        viewState.showInput(this.pinCode)
        // For example, "123" disables the button and "1234" enables it.
        viewState.setButtonEnable(this.pinCode.length == 4)
    }

    fun processActionClick() {
        // Passes the stored pinCode, which is the last input of four characters or fewer.
        viewState.makeNavigationAction(
            ChangePinNavigationAction.PushFragment(
                PinCodeConfirmFragment.newInstance(pinCode)
            )
        )
    }
}

/*
 * Drives the step that confirms a PIN change for the user's credit card. On first attach it loads
 * the cards, keeps the credit card's id and shows that card. It then checks the repeated entry
 * against pinCode, and on the action click requests an OTP. Depending on the status code returned,
 * it pushes the OTP screen, executes the change directly or reports an error. Each repository call
 * is observed on the main thread and its subscription is put in disposables. The action click does
 * nothing until the cards have loaded, because it needs creditCardId.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin.pin_code_confirm

import java.util.UUID

import ru.drarerex.bank.model.ChangePinCode
import ru.drarerex.bank.model.ChangePinNavigationAction
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.main_screens.settings.change_pin.otp.ChangePinOtpFragment
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.ResultType
import ru.drarerex.core.model.network.getCreditCard
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn

import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse

import ru.dorlevan.mbdg.android.card.dto.CardPinData
import ru.dorlevan.mbdg.android.card.dto.CardPinExecuteRequest
import ru.dorlevan.mbdg.android.card.dto.CardPinOtpResponse
import ru.dorlevan.mbdg.android.card.dto.CardPinResult
import ru.dorlevan.mbdg.android.card.dto.CardTransferResult
import ru.dorlevan.mbdg.android.credit.card.CreditCardData

class PinCodeConfirmPresenter(
    private val bankRepository: IBankRepository,
) : BankMvpPresenter<IPinCodeConfirmFragment>() {

    private var changePinCode: ChangePinCode? = null
    private var creditCardData: CreditCardData? = null
    private var creditCardId: String? = null
    /**
     * Public and never assigned in this class; the repeated entry must equal it, and it is copied
     * into ChangePinCode.
     */
    var pinCode: String = ""
    private var repeatedCode: String = ""
    /**
     * A new value is made on each action click. The same key then goes to OTP generation, to the
     * direct execute call and to the OTP fragment.
     */
    private var idempotenceKey: String = ""

    private fun onChangePinGenerateOtpLoaded(changePinGenerateOtpResponse: NetworkResponse<CardPinOtpResponse>) {
        viewState.showActionLoadingState(LoadingState.NONE)
        // Built before the status check. Every field except pinCode is null when the response body
        // has no data.
        changePinCode =
            ChangePinCode(
                documentId = changePinGenerateOtpResponse.body.data?.documentId,
                authorizationCodeDebug = changePinGenerateOtpResponse.body.data?.details?.authorizationCodeDebug,
                authorizationId = changePinGenerateOtpResponse.body.data?.details?.authorizationId,
                authorizationMethod = changePinGenerateOtpResponse.body.data?.details?.authorizationMethod,
                createDate = changePinGenerateOtpResponse.body.data?.details?.createDate,
                phone = changePinGenerateOtpResponse.body.data?.details?.phone,
                timeout = changePinGenerateOtpResponse.body.data?.details?.timeout,
                pinCode = pinCode,
            )
        when (changePinGenerateOtpResponse.body.status?.code) {
            // The change has to be confirmed with an OTP first
            "CRDS.01023" -> {
                // changePinCode was just assigned a non-null value, so this block always runs.
                changePinCode?.let {
                    viewState.makeNavigationAction(
                        ChangePinNavigationAction.PushFragment(
                            ChangePinOtpFragment.newInstance(
                                it,
                                creditCardId,
                                idempotenceKey,
                            )
                        )
                    )
                }
            }
            "OTPA.00000",
            "CRDX.00000",
            -> {
                // For these codes no OTP screen is shown. The change is executed at once, using
                // the documentId stored from this response.
                changePinCode()
            }
            else -> {
                // Any other code, including a null status, ends the flow with an error result.
                viewState.makeNavigationAction(ChangePinNavigationAction.ProcessChangePin(ResultType.ERROR))
            }
        }
    }

    private fun onPinCodeChanged(changePinResponse: NetworkResponse<CardPinResult>) {
        viewState.showActionLoadingState(LoadingState.NONE)
        viewState.makeNavigationAction(ChangePinNavigationAction.ProcessChangePin(ResultType.SUCCESS))
    }

    private fun onDataLoaded(cards: CardTransferResult) {
        viewState.showMetadataLoadingState(LoadingState.NONE)
        // If cardList or cards is null, creditCardId stays null and processActionClick returns
        // without doing anything.
        creditCardData = cards.cardList?.cards?.getCreditCard()
        creditCardId = creditCardData?.id
        creditCardData?.let { viewState.showCardData(it) }
    }

    /**
     * A missing id, PIN or documentId is sent as an empty string rather than stopping the request.
     */
    private fun changePinCode() {
        viewState.showActionLoadingState(LoadingState.LOADING)
        (
            bankRepository.changeCardPinExecuted(
                idempotenceKey,
                creditCardId ?: "",
                CardPinExecuteRequest(
                    CardPinData(
                        changePinCode?.pinCode ?: "",
                        changePinCode?.documentId ?: "",
                    ),
                    null,
                )
            )
                .observeOnMainThread()
                .subscribe(
                    { onPinCodeChanged(it) },
                    { onChangePinError(it) }
                )
        ).putIn(disposables)
    }

    private fun loadData() {
        viewState.showMetadataLoadingState(LoadingState.LOADING)
        (
            bankRepository.getCards()
                .observeOnMainThread()
                .subscribe(
                    { onDataLoaded(it) },
                    { onLoadingError(it) },
                )
        ).putIn(disposables)
    }

    /**
     * Only the action loading state shows the error, so the loaded card data stays on screen.
     */
    private fun onChangePinError(error: Throwable) {
        viewState.showActionLoadingState(LoadingState.ERROR)
    }

    /**
     * Only the metadata loading state shows the error. creditCardId is left unset, so the action
     * click stays inert.
     */
    private fun onLoadingError(error: Throwable) {
        viewState.showMetadataLoadingState(LoadingState.ERROR)
    }

    /**
     * Cards are fetched once, when the view is first attached, not on every reattach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    fun processActionClick() {
        // The click is ignored until onDataLoaded has set a card id.
        creditCardId ?: return
        viewState.showActionLoadingState(LoadingState.LOADING)
        idempotenceKey = UUID.randomUUID().toString()
        (
            bankRepository.changeCardPinGenerateOtp(
                idempotenceKey,
                creditCardId ?: "",
            )
                .observeOnMainThread()
                .subscribe(
                    { onChangePinGenerateOtpLoaded(it) },
                    { onChangePinError(it) },
                )
        ).putIn(disposables)
    }

    fun processInputClick() {
        viewState.showKeyboard()
    }

    fun processPinCodeInput(repeatedCode: String) {

        // The test reads the value stored before this call. A 5-character entry is still stored
        // and shown once, and every later call then returns here.
        if (this.repeatedCode.length > 4)
            return

        this.repeatedCode = repeatedCode

        viewState.showInput(this.repeatedCode)

        // With pinCode "1234", the entry "1243" shows an error and leaves the button as it was.
        // The entry "1234" enables the button, and "123" disables it.
        if (this.repeatedCode.length == 4) {
            if (pinCode != this.repeatedCode) {
                viewState.showInputError()
                return
            }
            viewState.setButtonEnable(true)
        } else {
            viewState.setButtonEnable(false)
        }
    }
}

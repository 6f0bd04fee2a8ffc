/*
 * Drives the card-to-card transfer form. It loads transfer limits when the view first attaches,
 * and it looks up the payee's card and account as the number is typed. It creates or updates a
 * transfer on the server whenever an amount is entered or the action button is pressed. The lookup
 * callbacks set payType and payeeBank, and onCreateOrUpdateTransfer sends nothing until payType is
 * set. A response's paymentId is stored, and while it is non-null later requests update that
 * payment instead of creating one. The confirmation screen is pushed only after an
 * action-triggered request returns a payment id with no amount or commission error.
 */
package ru.drarerex.bank.ui.transfer.card2card.form

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import java.math.BigDecimal
import ru.drarerex.bank.model.AmountErrorType
import ru.drarerex.bank.model.BankP2P
import ru.drarerex.bank.model.CardDetails
import ru.drarerex.bank.model.CardP2P
import ru.drarerex.bank.model.CreateOrUpdateTransfer
import ru.drarerex.bank.model.TransferCard2CardNavigation
import ru.drarerex.bank.model.TransferOperationType
import ru.drarerex.bank.model.TransferP2PDetails
import ru.drarerex.bank.model.TransferResponseCodeType
import ru.drarerex.bank.model.TransferResult
import ru.drarerex.bank.model.TransferResultType
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.transfer.card2card.confirm.TransferCard2CardConfirmFragment
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.dorlevan.mbdg.android.cardpay.dto.AccountData
import ru.dorlevan.mbdg.android.cardpay.dto.AccountDataByCardResultDto
import ru.dorlevan.mbdg.android.cardpay.dto.Card2CardRequest
import ru.dorlevan.mbdg.android.cardpay.dto.CardInfo
import ru.dorlevan.mbdg.android.cardpay.dto.CardInfoResultDto
import ru.dorlevan.mbdg.android.limit.dto.TransferLimit
import ru.dorlevan.mbdg.android.limit.dto.TransferLimitItem

class TransferCard2CardFormPresenter(
    private val bankRepository: IBankRepository,
    private val analyticsManager: IAnalyticsManager
) : BankMvpPresenter<ITransferCard2CardFormFragment>() {

    /**
     * Lower bound of the amount, passed to the amount entry screen and to showInputs.
     */
    private val minAmount = 1.toBigDecimal()

    /**
     * The payType strings below are sent as the payType of Card2CardRequest; payTypeToRb also
     * selects bankLimit in getMaxAmount.
     */
    private var currency = "RUB"
    private var payTypeToAnotherBank = "TO_ANOTHER_CARD_P2P"
    private var payTypeToRb = "RB_CUSTOMER_TRANSFER_P2P"
    private var payTypeInternal = "INTERNAL_TRANSFER_P2P"

    /**
     * Must be set before onFirstViewAttach, which reads it; an unset value throws
     * UninitializedPropertyAccessException.
     */
    lateinit var payer: CardDetails

    /**
     * Null makes the next request a create; a stored id makes it an update of that payment.
     */
    private var paymentId: String? = null
    private var payeeCardNumber = ""
    private var payeeFirstName: String? = null
    private var payType: String? = null
    private var amountInput: BigDecimal? = null
    private var payeeBank: BankP2P? = null
    private var transfer: CreateOrUpdateTransfer? = null
    /**
     * Derived from server response codes and cleared whenever a new amount is entered.
     */
    private var amountErrorType: AmountErrorType? = null

    private var otherLimit: TransferLimitItem? = null
    private var bankLimit: TransferLimitItem? = null
    private var internalLimit: TransferLimitItem? = null

    private var payeeCardInfo: CardInfo? = null
    private var payeeAccountData: AccountData? = null

    /**
     * Analytics label set to "month", "day" or "general" when an exhausted limit is found; it
     * stays null otherwise.
     */
    private var limitTypeError: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadMetadata()
        viewState.showPayerBankDetails(payer)
    }

    /**
     * With fewer than 6 digits the payee bank is cleared. At exactly 6 digits a card lookup runs
     * on the prefix. At 16 or at least 18 digits a number that passes the checksum gets an account
     * lookup if the earlier lookup marked the bank isRb, and a card lookup otherwise. Lengths 7–15
     * and 17 do nothing.
     */
    fun processNumberInput(payeeCardNumber: String) {
        this.payeeCardNumber = payeeCardNumber
        if (payeeCardNumber.length < 6) {
            viewState.showPayeeBankDetails(null)
        } else if (payeeCardNumber.length == 6) {
            getCardInfo()
        } else if (payeeCardNumber.length == 16 || payeeCardNumber.length > 17) {
            if (validCardNumber(payeeCardNumber)) {
                if (payeeBank?.isRb == true) {
                    getAccountCardInfo()
                } else {
                    getCardInfo()
                }
            }
            // Correctness is shown for every full-length number, whether or not a lookup was
            // started.
            viewState.showCardNumberCorrect(
                validCardNumber(payeeCardNumber)
            )
        }

    }

    /**
     * Losing focus on a full-length number starts an account lookup without the checksum test.
     */
    fun processNumberFocusChange(isFocused: Boolean) {
        if (!isFocused &&
            (payeeCardNumber.length == 16 || payeeCardNumber.length > 17)
        ) {
            getAccountCardInfo()
        }
    }

    fun processAmountClick() {
        // The maximum depends on the current payType and can be null when a limit or balance is
        // missing.
        viewState.openAmountEnter(amountInput, minAmount, getMaxAmount())
    }

    fun processAmountEnterResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // On API 33 (TIRAMISU) and above the typed overload is used; older versions cast, so a
            // non-BigDecimal extra yields null.
            amountInput = result.data?.let { intent ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("amount", BigDecimal::class.java)
                } else {
                    intent.getSerializableExtra("amount") as? BigDecimal
                }
            }

            viewState.showAmountEmptyFieldError(amountInput == null)
            // A stale server error must not stay on screen for the new amount.
            amountErrorType = null

            viewState.showInputs(payeeBank, amountInput, minAmount, transfer, amountErrorType)

            // Passing false recalculates the transfer but never opens the confirmation screen.
            onCreateOrUpdateTransfer(false)
        }
    }

    fun processActionClick() {

        analyticsManager.logEvent(
            "click",
            "button",
            "rb_p2p_execute",
            screen = "rb_p2p_main"
        )

        // The isEmpty test is needed because an empty string passes the checksum: the loop does
        // not run, the sum is 0, and 0 % 10 == 0.
        if (!validCardNumber(payeeCardNumber) || payeeCardNumber.isEmpty()) {
            viewState.showCardNumberError(
                validCardNumber(payeeCardNumber),
                payeeCardNumber.isEmpty()
            )
            return
        }

        if (amountInput == null) {
            viewState.showAmountEmptyFieldError(true)
            return
        }

        onCreateOrUpdateTransfer(true)
    }

    fun processRetryClick() {
        loadMetadata()
    }

    fun processErrorActionClick() {
        viewState.makeNavigationAction(
            TransferCard2CardNavigation.ProcessTransferCard2Card(null)
        )
    }

    fun processDialogResult(requestKey: String, data: Bundle) {
        // The commission dialog's result resubmits the transfer as if the action button were
        // pressed.
        if (requestKey == "bank_calculate_commission") {
            onCreateOrUpdateTransfer(true)
        }
    }

    fun processLimitActionClick() {

        analyticsManager.logEvent(
            "click",
            "button",
            "rb_limit_back",
            limitTypeError,
            "rb_limits"
        )

        viewState.makeNavigationAction(TransferCard2CardNavigation.ProcessTransferCard2Card(null))
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "rb_p2p_main")
    }

    fun logOpenLimits() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "rb_limits",
            limitTypeError,
        )
    }


    /**
     * Sends the current payeeCardNumber, which may be only a 6-digit prefix; the result goes to
     * onGetCardInfoSuccess or onGetCardInfoError.
     */
    private fun getCardInfo() {
        bankRepository.getTransferCardInfo(payeeCardNumber)
            .observeOnMainThread()
            .subscribe(
                this::onGetCardInfoSuccess,
                this::onGetCardInfoError
            )
            .putIn(disposables)
    }

    private fun getAccountCardInfo() {
        bankRepository.getTransferAccountCardInfo(payeeCardNumber)
            .observeOnMainThread()
            .subscribe(
                this::onGetAccountCardInfoSuccess,
                this::onGetAccountCardInfoError
            )
            .putIn(disposables)
    }

    /**
     * All three limit types must come back, or onMetadataLoadingSuccess leaves the screen with an
     * error result.
     */
    private fun loadMetadata() {
        viewState.showMetadataLoadingState(
            LoadingState.LOADING
        )
        bankRepository.getTransferLimit(
            listOf(
                "OTHER_BANK_TRANSFER",
                "ROSBANK_CUSTOMER_TRANSFER",
                "INTERNAL_TRANSFER"
            )
        )
            .observeOnMainThread()
            .subscribe(
                this::onMetadataLoadingSuccess,
                this::onMetadataLoadingError
            )
            .putIn(disposables)
    }

    private fun onCreateOrUpdateTransfer(byAction: Boolean) {
        // isCreate is taken before the early returns. If there is no amount or payType, the method
        // returns without showing any loading state.
        val isCreate = paymentId == null
        val amount = amountInput ?: return
        val payType = payType ?: return

        viewState.showTransferCreatingOrUpdatingState(LoadingState.LOADING)

        // Positional arguments: only the amount, currency, payType, payee number and the three
        // payer card fields are filled.
        val transferCard2CardRequest = Card2CardRequest(
            amount,
            currency,
            payType,
            null,
            null,
            payeeCardNumber,
            null,
            null,
            null,
            payer.cardExpire,
            payer.cardId,
            payer.cardName,
            null,
            null
        )

        val repositoryRequest = if (isCreate) {
            bankRepository.createTransferCard2Card(transferCard2CardRequest)
        } else {
            // paymentId is a mutable property, so the elvis operator is needed to get a non-null
            // String here.
            bankRepository.updateTransferCard2Card(paymentId ?: return, transferCard2CardRequest)
        }

        repositoryRequest
            .map {
                // A response without a result yields a null paymentId, which the success handler
                // shows as an error unless an amount error code is present.
                CreateOrUpdateTransfer(
                    paymentId = it.data.result?.paymentId,
                    amount = it.data.result?.totalAmount,
                    commissAmount = it.data.result?.commissAmount,
                    commissCurrency = null,
                    code = it.data.meta?.code
                )
            }
            .observeOnMainThread()
            .subscribe(
                { onTransferCreatingOrUpdatingSuccess(it, byAction) },
                this::onTransferCreatingOrUpdatingError
            )
            .putIn(disposables)
    }

    // Luhn checksum
    private fun validCardNumber(cardNumber: String): Boolean {
        // Walks from the rightmost digit and doubles every second one. Example "18": 8 is kept, 1
        // is doubled to 2, the sum is 10, and the number is valid.
        var nDigits = cardNumber.length
        var nSum = 0
        var isSecond = false
        for (i in nDigits - 1 downTo 0) {
            var d = cardNumber[i] - '0'
            if (isSecond) {
                d *= 2
                // Subtracting 9 equals adding the digits of the doubled value, e.g. 7·2=14 gives
                // 5.
                if (d > 9) d -= 9
            }
            nSum += d
            isSecond = !isSecond
        }
        return nSum % 10 == 0
    }

    /**
     * A null payType gives the card balance. payTypeToRb gives the smaller of the balance and
     * bankLimit. Every other payType, the internal one included, uses otherLimit. Example: balance
     * 5000 and limit 3000 give 3000. Either value missing gives null.
     */
    private fun getMaxAmount(): BigDecimal? {
        val cardBalance = payer.cardBalance
        return when (payType) {
            null -> cardBalance
            payTypeToRb -> {
                val limit = bankLimit?.amount
                if (cardBalance != null && limit != null) minOf(cardBalance, limit) else null
            }
            else -> {
                val limit = otherLimit?.amount
                if (cardBalance != null && limit != null) minOf(cardBalance, limit) else null
            }
        }
    }

    private fun onGetCardInfoSuccess(response: CardInfoResultDto) {
        payeeCardInfo = response.data

        // Runs before the null check, so a response without data clears the shown bank details.
        viewState.showPayeeBankDetails(payeeCardInfo?.bankDetails)
        viewState.showMetadataLoadingState(LoadingState.NONE)

        // Without data, payeeBank and payType keep their values from the previous lookup.
        val cardInfo = response.data ?: return

        payeeBank = BankP2P(
            name = cardInfo.bankName,
            logo = cardInfo.bankDetails,
            background = cardInfo.background,
            paymentSystemLogo = null,
            isRb = cardInfo.isRb == true
        )

        // An isRb of null leaves payType null, which blocks transfer requests until a later lookup
        // sets it.
        payType = if (payeeCardInfo?.isRb == true) {
            payTypeToRb
        } else if (payeeCardInfo?.isRb == false) {
            payTypeToAnotherBank
        } else {
            null
        }
    }

    private fun onGetCardInfoError(t: Throwable) {
        // Clearing payType makes onCreateOrUpdateTransfer return early; payeeBank is left
        // unchanged.
        payType = null
    }

    private fun onGetAccountCardInfoSuccess(response: AccountDataByCardResultDto) {
        payeeAccountData = response.data

        // Same account code as the payer means an internal transfer. Otherwise an internal payType
        // from an earlier card goes back to the bank type; any other payType is left as the card
        // lookup set it.
        if (payeeAccountData != null && payeeAccountData?.accCode == payer.accCode) {
            payType = payTypeInternal
        } else if (payType == payTypeInternal) {
            payType = if (payeeBank?.isRb == true) payTypeToRb else payTypeToAnotherBank
        }
    }

    private fun onGetAccountCardInfoError(t: Throwable) {
        // payType is not touched here, so an internal payType from an earlier success stays.
        payeeAccountData = null
    }

    private fun onMetadataLoadingSuccess(response: NetworkResponse<TransferLimit>) {
        viewState.showMetadataLoadingState(LoadingState.NONE)

        // Null results leave all three limits null and lead to the error navigation below.
        val limits = response.data.data?.results

        otherLimit = limits?.find { it.type == "OTHER_BANK_TRANSFER" }
        bankLimit = limits?.find { it.type == "ROSBANK_CUSTOMER_TRANSFER" }
        internalLimit = limits?.find { it.type == "INTERNAL_TRANSFER" }

        val other = otherLimit
        val bank = bankLimit
        val internal = internalLimit


        if (other == null || bank == null || internal == null) {
            viewState.makeNavigationAction(
                TransferCard2CardNavigation.ProcessTransferCard2Card(
                    TransferResult(
                        result = TransferResultType.ERROR,
                        operation = TransferOperationType.CARD_2_CARD
                    )
                )
            )
            return
        }

        val availableLimits = listOf(other, bank, internal)
        val bigDecimalZero = BigDecimal.ZERO
        // Limits with an amount of zero or less count as exhausted. MONTHLY is preferred, then
        // DAILY, then the first one. Example: daily and monthly both at 0 give "MONTHLY". If none
        // is exhausted the method returns and limitTypeError keeps its earlier value.
        val errorLimit = availableLimits
            .filter {
                it.amount <= bigDecimalZero
            }
            .let {
                it.firstOrNull {
                    limit -> limit.period == "MONTHLY"
                } ?: it.find {
                    limit -> limit.period == "DAILY"
                } ?: it.firstOrNull()
            }
            ?.period ?: return

        viewState.showLimitsError(errorLimit)
        // Maps the period to the label sent with the limit analytics events.
        limitTypeError = when (errorLimit) {
            "MONTHLY" -> "month"
            "DAILY" -> "day"
            else -> "general"
        }
    }

    private fun onMetadataLoadingError(t: Throwable) {
        viewState.showMetadataLoadingState(LoadingState.ERROR)
        // A failed limit load leaves the form with an error result, since amounts cannot be
        // bounded.
        viewState.makeNavigationAction(
            TransferCard2CardNavigation.ProcessTransferCard2Card(
                TransferResult(
                    result = TransferResultType.ERROR,
                    operation = TransferOperationType.CARD_2_CARD
                )
            )
        )
    }

    private fun onTransferCreatingOrUpdatingSuccess(
        transfer: CreateOrUpdateTransfer,
        processOnAction: Boolean
    ) {
        // Overwritten on every response, so a response without an id makes the next request a
        // create again.
        paymentId = transfer.paymentId
        this.transfer = transfer
        // Only these two codes become amount errors; every other code leaves amountErrorType null.
        amountErrorType = when (transfer.code) {
            "INTP.01058" -> AmountErrorType.BALANCE_EXCEED
            "LMPP.01012" -> AmountErrorType.MAX_EXCEED
            else -> null
        }

        viewState.showInputs(payeeBank, amountInput, minAmount, transfer, amountErrorType)
        // Loading ends normally when the server returned a payment id or a recognised amount
        // error, and shows an error otherwise.
        viewState.showTransferCreatingOrUpdatingState(
            if (transfer.paymentId != null || amountErrorType != null)
                LoadingState.NONE
            else
                LoadingState.ERROR
        )

        var openConfirm = true

        val responseCode = TransferResponseCodeType.map(transfer.code)

        when (responseCode) {
            // The commission error shows a dialog instead of the confirmation screen.
            TransferResponseCodeType.CARP01001 -> {
                viewState.showCalculateCommissionErrorDialog()
                openConfirm = false
            }
            else -> {}
        }

        // Confirmation needs an action-triggered request, a payment id, no amount error and no
        // commission error.
        if (processOnAction && transfer.paymentId != null && amountErrorType == null && openConfirm) {
            // Shadows the payer property and copies only the card fields the confirmation screen
            // shows.
            val payer = CardP2P(
                cardNumber = payer.cardNumber,
                cardName = payer.cardName,
                cardBalance = payer.cardBalance,
                firstName = null,
                bank = null
            )

            val payee = CardP2P(
                cardNumber = payeeCardNumber,
                cardName = null,
                cardBalance = null,
                firstName = payeeFirstName,
                bank = payeeBank
            )

            // The amount comes from the response's totalAmount, not from amountInput.
            val details = TransferP2PDetails(
                paymentId = transfer.paymentId,
                payer = payer,
                payee = payee,
                amount = transfer.amount,
                commiss = transfer.commissAmount
            )

            viewState.makeNavigationAction(
                TransferCard2CardNavigation.PushFragment(
                    TransferCard2CardConfirmFragment.newInstance(details)
                )
            )
        }
    }

    private fun onTransferCreatingOrUpdatingError(t: Throwable) {
        // paymentId and transfer keep their earlier values after a failed request.
        viewState.showTransferCreatingOrUpdatingState(LoadingState.ERROR)
    }
}

/*
 * Runs a form that tops up a stored payee card from another card. It validates the typed payer
 * card number, expiry and CVC, looks up the payer card's bank, and creates or updates a
 * card-to-card transfer on the server. On first attach it loads the limit for the
 * "P2P_FROM_ANOTHERS_CARD" type, and a missing limit or a failed request navigates to an error
 * result. Input handlers store each value in a field and push validity flags to the view. Once a
 * response carries a paymentId, later requests update that payment. A confirmed request with no
 * amount error and no commission error pushes the confirm screen.
 */
package ru.drarerex.bank.ui.transfer.credit_card_replenish.form

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import ru.dorlevan.mbdg.android.cardpay.dto.AccountData
import ru.dorlevan.mbdg.android.cardpay.dto.AccountDataByCardResultDto
import ru.dorlevan.mbdg.android.cardpay.dto.Card2CardRequest
import ru.dorlevan.mbdg.android.cardpay.dto.CardInfoResultDto
import java.math.BigDecimal
import java.util.Calendar
import ru.dorlevan.mbdg.android.limit.dto.TransferLimit
import ru.dorlevan.mbdg.android.limit.dto.TransferLimitItem
import ru.drarerex.bank.model.AmountErrorType
import ru.drarerex.bank.model.BankP2P
import ru.drarerex.bank.model.CardDetails
import ru.drarerex.bank.model.CardP2P
import ru.drarerex.bank.model.CreateOrUpdateTransfer
import ru.drarerex.bank.model.TransferCreditCardReplenishNavigation.ProcessTransferCreditCardReplenish
import ru.drarerex.bank.model.TransferCreditCardReplenishNavigation.PushFragment
import ru.drarerex.bank.model.TransferOperationType
import ru.drarerex.bank.model.TransferP2PDetails
import ru.drarerex.bank.model.TransferResponseCodeType
import ru.drarerex.bank.model.TransferResult
import ru.drarerex.bank.model.TransferResultType
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.transfer.credit_card_replenish.confirm.TransferCreditCardReplenishConfirmFragment
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse

class TransferCreditCardReplenishFormPresenter(
    private val bankRepository: IBankRepository,
    private val analyticsManager: IAnalyticsManager
) : BankMvpPresenter<ITransferCreditCardReplenishFormFragment>() {

    /**
     * Must be set before the view is first attached, because onFirstViewAttach and every transfer
     * request read it; as a lateinit property it throws if read unset.
     */
    lateinit var payee: CardDetails

    /**
     * Holds the raw digits as typed and starts empty. For "" both loops in validCardNumber are
     * skipped, so the sum is 0 and the check passes unless isRb; processActionClick tests isEmpty
     * first for that reason.
     */
    private var payerCardNumber = ""

    /**
     * Replaced by each successful create or update response. While it is non-null,
     * onCreateOrUpdateTransfer updates this payment instead of creating one. A response with a
     * null paymentId sets it back to null, so the next request creates again.
     */
    private var paymentId: String? = null
    private var payerCardCvc: String? = null
    private var payerCardExpire: String? = null
    private var payerFirstName: String? = null
    private var payerAccountData: AccountData? = null
    private var currency = "RUB"
    private var payerBank: BankP2P? = null

    private var amountInput: BigDecimal? = null
    private var transfer: CreateOrUpdateTransfer? = null
    /**
     * Derived from the last transfer response code and cleared when a new amount is entered; while
     * it is non-null, the confirm screen is never pushed.
     */
    private var amountErrorType: AmountErrorType? = null
    private var otherLimit: TransferLimitItem? = null
    /**
     * Becomes "month", "day" or "general" when the limit is used up and is passed to the
     * limit-screen analytics events; it stays null while the limit has room.
     */
    private var limitTypeError: String? = null
    private val payType = "FROM_ANOTHER_CARD_P2P"
    /**
     * Mirrors the isRb flag from the last successful card-info lookup. It is reset on lookup
     * failure and when the number has six or fewer digits; while true, validCardNumber reports
     * every number as invalid.
     */
    private var isRb: Boolean = false
    /**
     * Only passed to the view, to the amount entry screen and showInputs; this presenter does not
     * compare the amount against it.
     */
    private val minAmount = BigDecimal.ONE

    private fun onGetAccountCardInfoSuccess(response: AccountDataByCardResultDto) {
        payerAccountData = response.data
    }

    /**
     * Reset on failure so account data from an earlier card number is not kept.
     */
    private fun onGetAccountCardInfoError(t: Throwable) {
        payerAccountData = null
    }

    /**
     * Bank details, possibly null, are shown and the metadata indicator cleared before the null
     * check, so both happen even without data; with no data, payerBank and isRb keep their earlier
     * values.
     */
    private fun onGetCardInfoSuccess(response: CardInfoResultDto) {
        viewState.showPayerBankDetails(response.data?.bankDetails)
        viewState.showMetadataLoadingState(LoadingState.NONE)
        val paymentData = response.data ?: return
        payerBank = BankP2P(paymentData.bankName, paymentData.bankDetails, paymentData.background, null, paymentData.isRb == true)
        isRb = paymentData.isRb == true
        viewState.showRbTransferError(isRb)
    }

    /**
     * Forgets the payer bank and hides the RB error, so a number whose lookup failed is not
     * blocked by an earlier card's isRb.
     */
    private fun onGetCardInfoError(t: Throwable) {
        payerBank = null
        isRb = false
        viewState.showPayerBankDetails(null)
        viewState.showRbTransferError(false)
    }

    private fun onMetadataLoadingSuccess(response: NetworkResponse<TransferLimit>) {
        viewState.showMetadataLoadingState(LoadingState.NONE)
        // Only the "P2P_FROM_ANOTHERS_CARD" entry is used; if the response lacks it, the else
        // branch ends the flow with an error result.
        otherLimit = response.data.data?.results?.find { i -> i.type == "P2P_FROM_ANOTHERS_CARD" }
        val limit = otherLimit
        if (limit != null) {
            // The list holds at most this one item and keeps it only when its amount is zero or
            // below. Example: amount 0 with period "DAILY" sets limitTypeError to "day" and shows
            // the "DAILY" error; amount 500 empties the list and nothing is shown.
            val limits = listOf(limit)
                .filter { limitItem -> limitItem.amount <= BigDecimal.ZERO }
            when {
                limits.any { item -> item.period == "MONTHLY" } -> { limitTypeError = "month"; viewState.showLimitsError("MONTHLY") }
                limits.any { item -> item.period == "DAILY" } -> { limitTypeError = "day"; viewState.showLimitsError("DAILY") }
                else -> limits.firstOrNull()?.period?.let { period -> limitTypeError = "general"; viewState.showLimitsError(period) }
            }
        } else {
            viewState.makeNavigationAction(ProcessTransferCreditCardReplenish(TransferResult(TransferResultType.ERROR, TransferOperationType.CARD_REPLENISH)))
        }
    }

    /**
     * Unlike a missing limit, a failed request also sets the loading state to ERROR before
     * navigating away.
     */
    private fun onMetadataLoadingError(t: Throwable) {
        viewState.showMetadataLoadingState(LoadingState.ERROR)
        viewState.makeNavigationAction(ProcessTransferCreditCardReplenish(TransferResult(TransferResultType.ERROR, TransferOperationType.CARD_REPLENISH)))
    }

    private fun onTransferCreatingOrUpdatingSuccess(transfer: CreateOrUpdateTransfer, goNext: Boolean) {
        paymentId = transfer.paymentId
        this.transfer = transfer

        // Example: code LMPP01012 gives MAX_EXCEED, INTP01058 or CUSP01053 give BALANCE_EXCEED,
        // and any other code, null included, clears the amount error.
        amountErrorType = when (TransferResponseCodeType.map(transfer.code)) {
            TransferResponseCodeType.INTP01058, TransferResponseCodeType.CUSP01053 -> AmountErrorType.BALANCE_EXCEED
            TransferResponseCodeType.LMPP01012 -> AmountErrorType.MAX_EXCEED
            else -> null
        }

        // Local checks are shown first, and the next when may then override one flag from the
        // server code: CARP01078 or CARP01086 mark the expiry wrong, CARP01082 marks the number
        // wrong, CARP01079 shows the RB error.
        viewState.showInputCorrect(validCardNumber(payerCardNumber), validCardExpire(payerCardExpire), validCardCvc(payerCardCvc))

        when (TransferResponseCodeType.map(transfer.code)) {
            TransferResponseCodeType.CARP01078, TransferResponseCodeType.CARP01086 -> viewState.showInputCorrect(validCardNumber(payerCardNumber), false, validCardCvc(payerCardCvc))
            TransferResponseCodeType.CARP01082 -> viewState.showInputCorrect(false, validCardExpire(payerCardExpire), validCardCvc(payerCardCvc))
            TransferResponseCodeType.CARP01079 -> viewState.showRbTransferError(true)
            else -> Unit
        }

        viewState.showInputs(payerBank, amountInput, minAmount, transfer, amountErrorType)

        // ERROR only when the server returned neither a paymentId nor an amount error; an amount
        // error reaches the view through showInputs instead.
        viewState.showTransferCreatingOrUpdatingState(if (transfer.paymentId == null && amountErrorType == null) LoadingState.ERROR else LoadingState.NONE)

        // CARP01001 opens the commission error dialog and blocks moving on; processDialogResult
        // resends with goNext true when it receives the "bank_calculate_commission" key.
        val canMove = when (TransferResponseCodeType.map(transfer.code)) {
            TransferResponseCodeType.CARP01001 -> {
                viewState.showCalculateCommissionErrorDialog()
                false
            }

            else -> true
        }

        // goNext is true only from processActionClick and the dialog retry, so an amount change
        // refreshes the transfer without leaving the form. The payee is passed without first name
        // or bank, and the payer without card name or balance.
        if (goNext && transfer.paymentId != null && amountErrorType == null && canMove) {
            viewState.makeNavigationAction(
                PushFragment(
                    TransferCreditCardReplenishConfirmFragment.newInstance(
                        TransferP2PDetails(
                            paymentId = transfer.paymentId,
                            payer = CardP2P(
                                cardNumber = payerCardNumber, cardName = null, cardBalance = null, firstName = payerFirstName, bank = payerBank
                            ),
                            payee = CardP2P(
                                cardNumber = payee.cardNumber, cardName = payee.cardName, cardBalance = payee.cardBalance, firstName = null, bank = null
                            ),
                            amount = transfer.amount,
                            commiss = transfer.commissAmount
                        )
                    )
                )
            )
        }
    }

    /**
     * Only the view state changes; paymentId and transfer keep their previous values.
     */
    private fun onTransferCreatingOrUpdatingError(t: Throwable) {
        viewState.showTransferCreatingOrUpdatingState(LoadingState.ERROR)
    }

    fun processAmountEnterResult(result: ActivityResult) {
        // Cancelled results are ignored and leave the stored amount untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            // The typed getSerializableExtra is used from API 33 (TIRAMISU) and a cast before it;
            // a missing or non-BigDecimal "amount" extra yields null, which shows the empty-field
            // error.
            amountInput = result.data?.let { intent ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("amount", BigDecimal::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("amount") as? BigDecimal
                }
            }
            // A new amount drops the previous server amount error, then the transfer is re-sent
            // without navigating.
            amountErrorType = null
            viewState.showAmountEmptyFieldError(amountInput == null)
            viewState.showInputs(payerBank, amountInput, minAmount, transfer, amountErrorType)
            onCreateOrUpdateTransfer(false)
        }
    }

    private fun getAccountCardInfo() {
        // Looked up by the full number; the result lands in payerAccountData.
        bankRepository.getTransferAccountCardInfo(payerCardNumber)
            .observeOnMainThread()
            .subscribe(this::onGetAccountCardInfoSuccess, this::onGetAccountCardInfoError)
            .putIn(disposables)
    }

    private fun getCardInfo() {
        // Called with either the six-digit prefix or the full number, depending on
        // processNumberInput.
        bankRepository.getTransferCardInfo(payerCardNumber)
            .observeOnMainThread()
            .subscribe(this::onGetCardInfoSuccess, this::onGetCardInfoError)
            .putIn(disposables)
    }

    private fun loadMetadata() {
        // Also re-run by processRetryClick after a failed load.
        viewState.showMetadataLoadingState(LoadingState.LOADING)

        bankRepository.getTransferLimit(listOf("P2P_FROM_ANOTHERS_CARD"))
            .observeOnMainThread()
            .subscribe(this::onMetadataLoadingSuccess, this::onMetadataLoadingError)
            .putIn(disposables)
    }

    private fun onCreateOrUpdateTransfer(goNext: Boolean) {
        // Does nothing until both an amount and an expiry exist; the CVC may still be null and is
        // sent as is.
        val amountInput = this.amountInput ?: return
        val payerCardExpire = this.payerCardExpire ?: return

        viewState.showTransferCreatingOrUpdatingState(LoadingState.LOADING)
        // The request goes to update when paymentId is stored and to create otherwise. Both
        // replies map to CreateOrUpdateTransfer, with the code taken from meta even when result is
        // null.
        val card2Card = Card2CardRequest(
            paymentAmount = amountInput,
            currency = this.currency,
            payType = this.payType,
            rpPayeeCardId = payee.cardId,
            rpPayeeCardMask = payee.cardName,
            payerCardNumber = payerCardNumber,
            payerCardCvc = payerCardCvc,
            payerCardExpire = payerCardExpire
        )

        (paymentId?.let { paymentId ->
            bankRepository.updateTransferCard2Card(paymentId, card2Card)
        } ?: bankRepository.createTransferCard2Card(card2Card)).map { response ->
            CreateOrUpdateTransfer(
                response.data.result?.paymentId,
                response.data.result?.amount,
                response.data.result?.commissAmount,
                response.data.result?.fee,
                response.data.meta?.code
            )
        }
            .observeOnMainThread()
            .subscribe({ onTransferCreatingOrUpdatingSuccess(it, goNext) }, this::onTransferCreatingOrUpdatingError)
            .putIn(disposables)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Limits start loading first; payee details are shown at once without waiting for them.
        loadMetadata()
        viewState.showPayeeBankDetails(payee)
    }

    /**
     * Expects "MM/YY" (5 chars) and compares it with the current date, split on "/" the same way.
     * The current month still counts as valid: the same year needs the same or a later month. A null value
     * yields null, not false.
     */
    private fun validCardExpire(value: String?) = value?.let { cardExpire ->
        if (cardExpire.length == 5) {
            val currentDatePayer = "${Calendar.getInstance().time.format(DatePattern.PATTERN_19)}"
            val month = cardExpire.substringBefore("/").toInt()
            val year = cardExpire.substringAfter("/").toInt()
            val monthNow = currentDatePayer.substringBefore("/").toInt()
            val yearNow = currentDatePayer.substringAfter("/").toInt()
            // Example: with the current date split as 06 and 24, "05/24" gives false, "06/24" and
            // "01/25" give true, and "13/30" fails month <= 12.
            month <= 12 && (year > yearNow || year == yearNow && month >= monthNow)
        } else {
            false
        }
    }

    /**
     * A null CVC yields null, so callers compare the result with == true or == false.
     */
    private fun validCardCvc(value: String?) = value?.let { cardCvc -> cardCvc.length == 3 }

    /**
     * Luhn check: digits at odd positions from the right are added as they are, the others doubled
     * with 9 subtracted above 9. Example: "4111111111111111" gives 8 from the plain ones, plus 7
     * doubled ones (14) and the doubled 4 (8), for 30, which passes.
     */
    private fun validCardNumber(value: String): Boolean {
        var sum = 0

        for (i in value.length - 1 downTo 0 step 2) {
            sum += value[i] - '0'
        }

        var i = value.length - 2
        while (i >= 0) {
            var sub = value[i] - '0'
            sub *= 2
            if (sub > 9) sub -= 9
            sum += sub
            i -= 2
        }

        // Any number is reported invalid while isRb is true, which also flags the number field in
        // every showInputCorrect call.
        return sum % 10 == 0&&!isRb
    }

    fun processActionClick() {
        // Fields are checked in the order number, expiry, CVC, amount, and only the first failing
        // one is reported; the analytics event and the request with goNext true happen only when
        // all pass.
        when {
            payerCardNumber.isEmpty() || validCardNumber(payerCardNumber).not() -> {
                // The second argument is validity, not the error flag, so the view receives
                // (isEmpty, isValid).
                viewState.showCardNumberError(payerCardNumber.isEmpty(), validCardNumber(payerCardNumber))
            }
            payerCardExpire.isNullOrEmpty() || validCardExpire(payerCardExpire) == false -> {
                // Comparing with == true turns a null result into false.
                viewState.showCardExpireError(payerCardExpire.isNullOrEmpty(), validCardExpire(payerCardExpire) == true)
            }
            payerCardCvc.isNullOrEmpty() || validCardCvc(payerCardCvc) == false -> {
                viewState.showCardCvcError(payerCardCvc.isNullOrEmpty(), validCardCvc(payerCardCvc) == true)
            }
            amountInput == null -> {
                viewState.showAmountEmptyFieldError(true)
            }
            else -> {
                analyticsManager.logEvent(
                    "click",
                    "button",
                    "rb_replenish_execute",
                    null,
                    "rb_replenish_main"
                )
                onCreateOrUpdateTransfer(true)
            }
        }
    }

    fun log() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "rb_replenish_main"
        )
    }

    fun logOpenLimits() {
        // limitTypeError is null here unless a limit was found used up.
        analyticsManager.logEvent(
            "open",
            "screen",
            "rb_limits",
            limitTypeError
        )
    }

    fun processAmountClick() {
        viewState.openAmountEnter(amountInput, minAmount)
    }

    /**
     * Lookups follow the length. Under six digits the bank is cleared; exactly six requests card
     * info by that prefix. A number of 16 or more than 17 digits that passes the Luhn check
     * triggers the account lookup when the known bank is flagged isRb, else card info again. A
     * 17-digit number triggers no lookup.
     */
    fun processNumberInput(value: String) {
        payerCardNumber = value
        if (payerCardNumber.length < 6) {
            isRb = false
            payerBank = null
            viewState.showPayerBankDetails(null)
            /* Обнуление */
        } else if (payerCardNumber.length == 6) {
            isRb = false
            getCardInfo()
        } else {
            if (payerCardNumber.length == 16 || payerCardNumber.length > 17) {
                if (validCardNumber(payerCardNumber)) {
                    if (payerBank?.isRb == true) {
                        getAccountCardInfo()
                    } else {
                        getCardInfo()
                    }
                }
            }
        }
    }

    fun processNumberFocusChange(hasFocus: Boolean) {
        if (hasFocus.not()) {
            viewState.showInputCorrect(validCardNumber(payerCardNumber), validCardExpire(payerCardExpire), validCardCvc(payerCardCvc))
        }
        // On blur a 16-digit or longer-than-17 number is shown as "*" plus its last four digits,
        // for example "*1111"; payerCardNumber itself is unchanged.
        val maskedPayerNumber = if (!hasFocus && (payerCardNumber.length == 16 || payerCardNumber.length > 17)) {
            "*${payerCardNumber.takeLast(4)}"
        } else {
            payerCardNumber
        }
        viewState.setPayerCardNumber(maskedPayerNumber)
    }

    fun processCardExpireInput(value: String?) {
        payerCardExpire = value
        // Validation runs as soon as five characters ("MM/YY") are entered, and again on blur.
        if (payerCardExpire?.length == 5) {
            viewState.showInputCorrect(validCardNumber(payerCardNumber), validCardExpire(payerCardExpire), validCardCvc(payerCardCvc))
        }
    }

    fun processCardExpireFocusChange(hasFocus: Boolean) {
        if (hasFocus.not()) {
            viewState.showInputCorrect(validCardNumber(payerCardNumber), validCardExpire(payerCardExpire), validCardCvc(payerCardCvc))
        }
    }

    fun processCardCVCInput(value: String?) {
        payerCardCvc = value
        // Validation runs once three characters are entered, and again on blur.
        if (payerCardCvc?.length == 3) {
            viewState.showInputCorrect(validCardNumber(payerCardNumber), validCardExpire(payerCardExpire), validCardCvc(payerCardCvc))
        }
    }

    fun processCardCvcFocusChange(hasFocus: Boolean) {
        if (hasFocus.not()) {
            viewState.showInputCorrect(validCardNumber(payerCardNumber), validCardExpire(payerCardExpire), validCardCvc(payerCardCvc))
        }
    }

    fun processRetryClick() {
        loadMetadata()
    }

    fun processLimitActionClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_limit_back",
            limitTypeError,
            "rb_limits"
        )
        // A null result is passed, unlike the error result used when the limit cannot be loaded.
        viewState.makeNavigationAction(ProcessTransferCreditCardReplenish(null))
    }

    /**
     * Only the "bank_calculate_commission" key is handled, by resending with goNext true; the
     * bundle is not read.
     */
    fun processDialogResult(requestKey: String?, bundle: Bundle?) = when (requestKey) {
        "bank_calculate_commission" -> {
            onCreateOrUpdateTransfer(true)
        }

        else -> Unit
    }

}

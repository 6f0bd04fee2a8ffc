/*
 * Drives the form for a transfer by phone number. It keeps the payee, amount and comment the user
 * entered, and on first attach it loads the two transfer limits. It caps the amount at the lower
 * of the payer balance and the limit that matches the payee's bank kind. When a payee or amount
 * result comes back, and when the action button is pressed, it creates a transfer on the server
 * or, once a paymentId is held, updates it, through one of four repository calls. The reply code
 * is mapped to payee or amount errors and the inputs are redrawn. The confirm screen is pushed
 * only for a user action that returns a paymentId with no errors, and payerAccount must be set
 * before the view first attaches.
 */
package ru.drarerex.bank.ui.transfer.with_phone.form

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.dorlevan.mbdg.android.transfer.dto.TransferRequest
import java.math.BigDecimal
import ru.dorlevan.mbdg.android.core.api.interceptors.token.auth.model.Channel
import ru.dorlevan.mbdg.android.instantpay.dto.PayType
import ru.drarerex.bank.model.AccountDetails
import ru.drarerex.bank.model.AmountErrorType
import ru.drarerex.bank.model.CreateOrUpdateTransfer
import ru.drarerex.bank.model.Payee
import ru.drarerex.bank.model.PayeeErrorType
import ru.drarerex.bank.model.TransferOperationType
import ru.drarerex.bank.model.TransferResponseCodeType
import ru.drarerex.bank.model.TransferResult
import ru.drarerex.bank.model.TransferResultType
import ru.drarerex.bank.model.TransferWithPhoneConfirmDetails
import ru.drarerex.bank.model.TransferWithPhoneNavigation
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.transfer.with_phone.confirm.TransferWithPhoneConfirmFragment
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferRequest
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneTransferUpdateRequest
import ru.dorlevan.mbdg.android.limit.dto.TransferLimit
import ru.dorlevan.mbdg.android.limit.dto.TransferLimitItem

class TransferWithPhoneFormPresenter(
    private val bankRepository: IBankRepository,
    private val analyticsManager: IAnalyticsManager
) : BankMvpPresenter<ITransferWithPhoneFormFragment>() {

    /**
     * Holds the last create or update reply. Its paymentId decides whether the next call creates
     * or updates, and it is dropped when the payee moves between isRb and non-isRb banks.
     */
    private var transfer: CreateOrUpdateTransfer? = null
    private var payeeInput: Payee? = null
    /**
     * Lower bound passed to the view and the amount screen; nothing here checks amountInput
     * against it before sending.
     */
    private val minAmount = BigDecimal.ONE
    private var amountInput: BigDecimal? = null
    /**
     * Updated by processCommentInput only; a new comment reaches the server with the next create
     * or update call, so typing alone sends no request.
     */
    private var commentInput = ""
    /**
     * Both limits stay null until onMetadataLoadingSuccess runs; until then getMaxAmount returns
     * the balance alone.
     */
    private var otherLimit: TransferLimitItem? = null
    private var bankLimit: TransferLimitItem? = null
    /**
     * Both error fields come from the last server reply and are cleared whenever the payee or
     * amount changes.
     */
    private var payeeErrorType: PayeeErrorType? = null
    private var amountErrorType: AmountErrorType? = null
    /**
     * Analytics value "month", "day" or "general", set only when an exhausted limit is found;
     * otherwise it keeps its previous value.
     */
    private var limitTypeError: String? = null

    /**
     * Read at once in onFirstViewAttach, so it must be assigned before the view first attaches, or
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var payerAccount: AccountDetails

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.showPayerAccount(payerAccount)
        // Limits are not loaded yet at this point, so the maximum shown here is the payer balance.
        viewState.showInputs(payeeInput, amountInput, minAmount, getMaxAmount(), transfer, payeeErrorType, amountErrorType)

        loadMetadata()
    }

    fun processNumberInputClick() {
        viewState.openPhoneEnter(payeeInput?.phoneNumber, payeeInput?.bank)
    }

    fun processActionClick() {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "rb_phone_execute",
            screen = "rb_phone_main"
        )

        // The phone is checked before the amount, so when both are missing only the phone error is
        // shown.
        if (payeeInput?.phoneNumber.isNullOrEmpty()) {
            viewState.showPhoneNumberEmptyFieldError(true)
        } else if (amountInput == null) {
            viewState.showAmountEmptyFieldError(true)
        } else {
            // Only this path and the commission dialog result pass byAction = true, which is what
            // allows the success handler to open the confirm screen.
            onCreateOrUpdateTransfer(byAction = true)
        }
    }

    fun processAmountEnterResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // On API 33 and newer the typed getSerializableExtra overload is used, and older
            // versions use the untyped call with a safe cast. A missing or wrongly typed extra
            // therefore becomes null.
            amountInput = result.data?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra("amount", BigDecimal::class.java)
                } else {
                    it.getSerializableExtra("amount") as? BigDecimal
                }
            }
            // Errors from the previous reply belong to the old amount, so they are cleared before
            // the redraw.
            payeeErrorType = null
            amountErrorType = null

            viewState.showAmountEmptyFieldError(amountInput == null)
            viewState.showInputs(payeeInput, amountInput, minAmount, getMaxAmount(), transfer, payeeErrorType, amountErrorType)

            // Recalculates on the server with byAction = false, so a new commission is shown
            // without leaving the form. It returns early while the payee is still unset.
            onCreateOrUpdateTransfer(byAction = false)
        }
    }

    fun processAmountInputClick() {
        viewState.openAmountEnter(amountInput, minAmount, getMaxAmount())
    }

    fun processCommentInput(commentInput: String) {
        this.commentInput = commentInput
    }

    fun processPhoneEnterResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val payeeUpdated: Payee? = result.data?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("payee", Payee::class.java)
                } else {
                    it.getParcelableExtra<Payee>("payee")
                }
            }

            // Switching bank kind means the request must go through the other repository method.
            // Clearing transfer makes the next call a create instead of an update. Example: no
            // payee yet gives null != true for a new isRb bank, so transfer is cleared.
            if (payeeInput?.bank?.isRb() != payeeUpdated?.bank?.isRb()) {
                transfer = null
            }

            payeeInput = payeeUpdated
            payeeErrorType = null
            amountErrorType = null

            viewState.showPhoneNumberEmptyFieldError(payeeInput?.phoneNumber.isNullOrEmpty())
            viewState.showInputs(payeeInput, amountInput, minAmount, getMaxAmount(), transfer, payeeErrorType, amountErrorType)

            onCreateOrUpdateTransfer(byAction = false)
        }
    }

    fun processLimitActionClick() {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "rb_limit_back",
            value = limitTypeError,
            screen = "rb_limits"
        )
        // Navigates with a null result, the same action as processErrorActionClick but after
        // logging the limit event.
        viewState.makeNavigationAction(TransferWithPhoneNavigation.ProcessTransferWithPhone(null))
    }

    fun processErrorActionClick() {
        viewState.makeNavigationAction(TransferWithPhoneNavigation.ProcessTransferWithPhone(null))
    }

    fun processRetryClick() {
        loadMetadata()
    }

    fun logOpenLimits() {
        analyticsManager.logEvent(
            action = "open",
            category = "screen",
            label = "rb_limits",
            value = limitTypeError
        )
    }

    fun log() {
        analyticsManager.logEvent(
            action = "open",
            category = "screen",
            label = "rb_phone_main"
        )
    }

    fun processDialogResult(requestCode: String?, data: Bundle?) {
        // Only this request code retries the transfer, and it does so as a user action, so success
        // can open the confirm screen.
        if (requestCode == "bank_calculate_commission") {
            onCreateOrUpdateTransfer(byAction = true)
        }
    }

    /**
     * Returns the smaller of two optional bounds, where null means no bound. Example: 500 and 300
     * give 300, null and 300 give 300, and null and null give null.
     */
    private fun getAvailableLimitAmount(amount1: BigDecimal?, amount2: BigDecimal?): BigDecimal? {
        return when {
            amount1 == null -> amount2
            amount2 == null -> amount1
            else -> minOf(amount1, amount2)
        }
    }

    /**
     * Starts from the balance and, once the payee's bank is known, lowers it to the matching
     * limit. Example: balance 10000, an isRb payee and bankLimit.amount 3000 give 3000. With no
     * payee the balance is returned even when limits are loaded.
     */
    private fun getMaxAmount(): BigDecimal? {
        var maxAmount: BigDecimal? = payerAccount.balance
        payeeInput?.bank?.let {
            val limit = if (it.isRb()) bankLimit else otherLimit
            maxAmount = getAvailableLimitAmount(maxAmount, limit?.amount)
        }
        return maxAmount
    }

    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING)

        // Both limit types are requested in one call because the success handler needs both.
        bankRepository.getTransferLimit(listOf("OTHER_BANK_TRANSFER", "ROSBANK_CUSTOMER_TRANSFER"))
            .observeOnMainThread()
            .subscribe(::onMetadataLoadingSuccess, ::onMetadataLoadingError)
            .putIn(disposables)
    }

    private fun onMetadataLoadingSuccess(limit: NetworkResponse<TransferLimit>) {
        viewState.showMetadataLoadingState(LoadingState.NONE)

        // Each limit is picked by its type string. If either is absent, the code below ends the
        // flow with an error result.
        otherLimit = limit.data.data?.results?.find { it.type == "OTHER_BANK_TRANSFER" }
        bankLimit = limit.data.data?.results?.find { it.type == "ROSBANK_CUSTOMER_TRANSFER" }

        val other = otherLimit
        val bank = bankLimit
        if (other == null || bank == null) {
            viewState.makeNavigationAction(TransferWithPhoneNavigation.ProcessTransferWithPhone(TransferResult(TransferResultType.ERROR, TransferOperationType.WITH_PHONE)))
            return
        }

        // Keeps only limits with nothing left, meaning an amount of zero or below.
        val mLimitErrorType = listOf(other, bank)
            .filter { it.amount <= BigDecimal.ZERO }

        // an exhausted monthly limit is reported first, then a daily one, then any other
        val limitErrorType = (mLimitErrorType.find { it.period == "MONTHLY" }
            ?: mLimitErrorType.find { it.period == "DAILY" })?.period
            ?: mLimitErrorType.firstOrNull()?.period

        // The view gets the period string itself, while analytics gets a short value. When no
        // limit is exhausted, nothing is shown.
        if (limitErrorType == "MONTHLY") {
            viewState.showLimitsError("MONTHLY")
            limitTypeError = "month"
        } else if (limitErrorType == "DAILY") {
            viewState.showLimitsError("DAILY")
            limitTypeError = "day"
        } else if (limitErrorType != null) {
            viewState.showLimitsError(limitErrorType)
            limitTypeError = "general"
        }
    }

    private fun onCreateOrUpdateTransfer(byAction: Boolean) {
        // Does nothing until the payer account code, payee and amount are all present, so a result
        // from one input screen alone makes no server call.
        val accountCodePayer = payerAccount.accCode ?: return
        val payee = payeeInput ?: return
        val amount = amountInput ?: return
        // A null paymentId means the transfer must be created; otherwise the held one is updated.
        val paymentId = transfer?.paymentId

        viewState.showTransferCreatingOrUpdatingState(LoadingState.LOADING)

        // The four branches cover create and update, each for an isRb payee or for another bank.
        // The isRb branches send a TransferRequest of type "INTERNAL_BY_PHONE" with branch and
        // account codes, and the other-bank branches send the bank's bic. Each reply shape is
        // mapped to CreateOrUpdateTransfer, so the success handler treats all four alike.
        val source = if (paymentId == null && payee.bank.isRb()) {
            bankRepository.createTransferWithPhoneToRb(
                TransferRequest(
                    amount,
                    payerAccount.branch,
                    payee.branchCode,
                    payerAccount.currency,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    "INTERNAL_BY_PHONE",
                    null,
                    accountCodePayer,
                    payee.accountCode,
                    "7" + payee.phoneNumber,
                    null,
                    commentInput,
                    null,
                    null
                )
            ).map { transfer ->
                CreateOrUpdateTransfer(
                    transfer.content?.paymentId,
                    transfer.content?.amount,
                    transfer.content?.commissAmount,
                    transfer.content?.commissCurrency,
                    transfer.header.code
                )
            }
        } else if (paymentId == null) {
            // For another bank the reply carries its code in data.status rather than in a header,
            // and its payment details in data.transferInfo.
            bankRepository.createTransferWithPhoneToAnotherBank(
                PhoneTransferRequest(
                    PayType.TO_ANOTHER_BANK,
                    amount,
                    payerAccount.currency,
                    payee.bank.bic,
                    "7" + payee.phoneNumber,
                    accountCodePayer,
                    Channel.MOBILE,
                    commentInput,
                    null
                )
            ).map { transfer ->
                CreateOrUpdateTransfer(
                    transfer.data.transferInfo?.paymentId,
                    transfer.data.transferInfo?.amount,
                    transfer.data.transferInfo?.commissAmount,
                    transfer.data.transferInfo?.commissCurrency,
                    transfer.data.status.code
                )
            }
        } else if (payee.bank.isRb()) {
            // An update resends the full request together with the held paymentId.
            bankRepository.updateTransferWithPhoneToRb(
                paymentId,
                TransferRequest(
                    amount,
                    payerAccount.branch,
                    payee.branchCode,
                    payerAccount.currency,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    "INTERNAL_BY_PHONE",
                    null,
                    accountCodePayer,
                    payee.accountCode,
                    "7" + payee.phoneNumber,
                    null,
                    commentInput,
                    null,
                    null
                )
            ).map { transfer ->
                CreateOrUpdateTransfer(
                    transfer.content?.paymentId,
                    transfer.content?.amount,
                    transfer.content?.commissAmount,
                    transfer.content?.commissCurrency,
                    transfer.header.code
                )
            }
        } else {
            // The update request for another bank has its own shape and argument order, distinct
            // from PhoneTransferRequest.
            bankRepository.updateTransferWithPhoneToAnotherBank(
                paymentId,
                PhoneTransferUpdateRequest(
                    accountCodePayer,
                    "7" + payee.phoneNumber,
                    payee.bank.bic,
                    amount,
                    payerAccount.currency,
                    commentInput,
                    null
                )
            ).map { transfer ->
                CreateOrUpdateTransfer(
                    transfer.data.transferInfo?.paymentId,
                    transfer.data.transferInfo?.amount,
                    transfer.data.transferInfo?.commissAmount,
                    transfer.data.transferInfo?.commissCurrency,
                    transfer.data.status.code
                )
            }
        }

        // The subscription is added to disposables along with the metadata request.
        source
            .observeOnMainThread()
            .subscribe({ onTransferCreatingOrUpdatingSuccess(it, byAction) }, ::onTransferCreatingOrUpdatingError)
            .putIn(disposables)
    }

    /**
     * Failing to load limits ends the flow with an ERROR result of operation type WITH_PHONE.
     */
    private fun onMetadataLoadingError(e: Throwable) {
        viewState.showMetadataLoadingState(LoadingState.ERROR)
        viewState.makeNavigationAction(TransferWithPhoneNavigation.ProcessTransferWithPhone(TransferResult(TransferResultType.ERROR, TransferOperationType.WITH_PHONE)))
    }

    /**
     * Only the loading state changes here; transfer and the error fields keep their previous
     * values.
     */
    private fun onTransferCreatingOrUpdatingError(e: Throwable) {
        viewState.showTransferCreatingOrUpdatingState(LoadingState.ERROR)
    }

    private fun onTransferCreatingOrUpdatingSuccess(transferCreated: CreateOrUpdateTransfer, isByUserAction: Boolean) {
        // Stored even when the reply has no paymentId. A reply without one makes the next call a
        // create again.
        transfer = transferCreated

        // These codes become payee errors, and any other code clears the payee error.
        payeeErrorType = when(TransferResponseCodeType.map(transferCreated.code)) {
            TransferResponseCodeType.CUSP01061 -> PayeeErrorType.NOT_SBP
            TransferResponseCodeType.CUSP01062 -> PayeeErrorType.CANT_EXECUTE
            TransferResponseCodeType.CUSP01065 -> PayeeErrorType.CANT_EXECUTE
            TransferResponseCodeType.CUSP01066 -> PayeeErrorType.CANT_EXECUTE
            else -> null
        }

        // These codes become amount errors, and any other code clears the amount error.
        amountErrorType = when(TransferResponseCodeType.map(transferCreated.code)) {
            TransferResponseCodeType.INTP01058 -> AmountErrorType.BALANCE_EXCEED
            TransferResponseCodeType.CUSP01053 -> AmountErrorType.BALANCE_EXCEED
            TransferResponseCodeType.CUSP01067 -> AmountErrorType.BALANCE_EXCEED
            TransferResponseCodeType.LMPP01012 -> AmountErrorType.MAX_EXCEED
            else -> null
        }

        viewState.showInputs(payeeInput, amountInput, minAmount, getMaxAmount(), transfer, payeeErrorType, amountErrorType)

        // Example: a reply with no paymentId and no mapped code shows ERROR. A reply with a
        // paymentId, or with a mapped error that showInputs already displays, shows NONE.
        viewState.showTransferCreatingOrUpdatingState(if (transferCreated.paymentId == null && payeeErrorType == null && amountErrorType == null) LoadingState.ERROR else LoadingState.NONE)

        var payee: Payee? = payeeInput
        // CUSP01001 shows the commission dialog and clears the local payee, so the check below
        // does not navigate. processDialogResult retries when it receives
        // "bank_calculate_commission".
        when (TransferResponseCodeType.map(transferCreated.code)) {
            TransferResponseCodeType.CUSP01001 -> {
                payee = null
                viewState.showCalculateCommissionErrorDialog()
            }
            else -> {}
        }

        // The confirm screen opens only for calls made by the user. Recalculation after an input
        // change just refreshes the form.
        if (isByUserAction && transferCreated.paymentId != null && payeeErrorType == null && amountErrorType == null && payee != null) {
            viewState.makeNavigationAction(
                TransferWithPhoneNavigation.PushFragment(
                    TransferWithPhoneConfirmFragment.newInstance(
                        TransferWithPhoneConfirmDetails(
                            payee = payee,
                            payerAccount = payerAccount,
                            paymentId = transferCreated.paymentId,
                            amount = transferCreated.amount,
                            commissAmount = transferCreated.commissAmount,
                            commissCurrency = transferCreated.commissCurrency
                        )
                    )
                )
            )
        }
    }
}

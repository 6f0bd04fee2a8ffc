/*
 * Runs a transfer between two of the user's accounts, from limit check through execution. On first
 * attach it loads the internal-transfer limit and shows both accounts. Each amount the user enters
 * creates or updates a server-side draft transfer, whose paymentId, commission and response code
 * are kept in `transfer`. The action button then executes that draft, which leads to an OTP
 * screen, a result screen or an inline error. `payerAccount` and `payeeAccount` must be assigned
 * before the view first attaches, and execution always needs a stored paymentId, so it follows a
 * successful create or update.
 */
package ru.drarerex.bank.ui.transfer.between_accounts.form

import ru.dorlevan.mbdg.android.transfer.dto.TransferConfirmRequest
import ru.dorlevan.mbdg.android.transfer.dto.TransferExecutionResult
import ru.dorlevan.mbdg.android.transfer.dto.TransferRequest
import ru.dorlevan.mbdg.android.transfer.dto.TransferStatus
import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import java.math.BigDecimal
import ru.dorlevan.mbdg.android.limit.dto.TransferLimit
import ru.drarerex.bank.model.AccountDetails
import ru.drarerex.bank.model.AmountErrorType
import ru.drarerex.bank.model.CreateOrUpdateTransfer
import ru.drarerex.bank.model.Otp
import ru.drarerex.bank.model.TransferBetweenAccountsNavigation
import ru.drarerex.bank.model.TransferExecuteResult
import ru.drarerex.bank.model.TransferOperationType
import ru.drarerex.bank.model.TransferResponseCodeType
import ru.drarerex.bank.model.TransferResult
import ru.drarerex.bank.model.TransferResultType
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.transfer.between_accounts.otp.TransferBetweenAccountsOtpFragment
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse

class TransferBetweenAccountsFormPresenter(
    private val bankRepository: IBankRepository,
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<ITransferBetweenAccountsFormFragment>() {
    /**
     * Lower bound for the amount, passed to the amount entry screen and to every `showInputs`
     * call.
     */
    private val minAmount = BigDecimal("0.1")

    /**
     * Both accounts are read in `onFirstViewAttach`, `getMaxAmount` and every create or update
     * request, so reading them before assignment throws `UninitializedPropertyAccessException`.
     */
    lateinit var payerAccount: AccountDetails
    lateinit var payeeAccount: AccountDetails

    private var amountInput: BigDecimal? = null
    /**
     * The latest create or update result. A non-null paymentId means a server draft exists that
     * can be updated or executed, and it is reset to null after a blocking code or a request
     * failure.
     */
    private var transfer: CreateOrUpdateTransfer? = null
    /**
     * Set from the create or update response code. While non-null, the action button re-sends the
     * draft instead of executing it.
     */
    private var amountErrorType: AmountErrorType? = null

    /**
     * Amount of the first limit returned by the server. It stays null until the limits load, and
     * then only the payer balance caps the amount.
     */
    private var limitAmount: BigDecimal? = null
    /**
     * Set only when the loaded limit is zero or negative, and sent as a parameter of the limits
     * analytics events.
     */
    private var limitTypeError: String? = null

    fun log() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "rb_own_main"
        )
    }

    fun logOpenLimits() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "rb_limits",
            limitTypeError
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getLimits()
        viewState.showAccountsDetails(payerAccount, payeeAccount)
    }

    /**
     * The cap is the smaller of limit and balance. For example, a limit of 5000 and a balance of
     * 3000 give 3000. If either is null the balance is returned as is, so the cap may be null even
     * when a limit was loaded.
     */
    private fun getMaxAmount(): BigDecimal? {
        val maxAmount = limitAmount
        val payerAccountBalance = payerAccount.balance
        return if (payerAccountBalance != null && maxAmount != null) {
            minOf(maxAmount, payerAccountBalance)
        } else {
            payerAccount.balance
        }
    }

    private fun executeTransfer() {
        // Without a draft paymentId there is nothing to execute, so the call does nothing and
        // shows no loading state.
        val paymentId = transfer?.paymentId ?: return
        viewState.showTransferExecuteState(LoadingState.LOADING)
        bankRepository
            .executeTransferBetweenAccounts(paymentId, TransferConfirmRequest(null, null, "STUB"))
            .observeOnMainThread()
            .subscribe(
                { onExecuteTransferSuccess(it) },
                { onExecuteTransferError(it) }
            ).putIn(disposables)
    }

    private fun getLimits() {
        viewState.showLimitsLoadingState(LoadingState.LOADING)
        // Only the INTERNAL_TRANSFER limit type is requested. Success and failure are handled on
        // the main thread, and the subscription is added to `disposables`.
        bankRepository
            .getTransferLimit(listOf("INTERNAL_TRANSFER"))
            .observeOnMainThread()
            .subscribe(
                { onGetLimitsSuccess(it) },
                { onGetLimitsError(it) }
            ).putIn(disposables)
    }

    /**
     * With no paymentId yet, or with an amount error pending, the transfer is created or updated
     * first and executed only if that succeeds cleanly. Otherwise the existing paymentId is
     * executed directly.
     */
    fun processActionClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "rb_own_execute",
            screen = "rb_own_main"
        )
        // An empty amount shows the field error and sends no request.
        if (amountInput == null) {
            viewState.showAmountEmptyFieldError(true)
            return
        }
        if (transfer?.paymentId == null || amountErrorType != null) {
            onCreateOrUpdateTransfer(executeTransfer = true)
        } else {
            executeTransfer()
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
        // Navigates with a null result, unlike the error paths below, which pass an ERROR
        // `TransferResult`.
        viewState.makeNavigationAction(TransferBetweenAccountsNavigation.ProcessTransferBetweenAccounts(null))
    }

    fun processErrorActionClick() {
        viewState.makeNavigationAction(TransferBetweenAccountsNavigation.ProcessTransferBetweenAccounts(null))
    }

    /**
     * Only the commission dialog id is handled, and the bundle is ignored. Confirming it re-sends
     * the draft with execution enabled.
     */
    fun processDialogResult(dialogId: String?, bundle: Bundle?) {
        when (dialogId) {
            "bank_calculate_commission" -> {
                onCreateOrUpdateTransfer(executeTransfer = true)
            }
        }
    }

    fun processAmountClick() {
        // Opens amount entry with the current value and the bounds `minAmount` and
        // `getMaxAmount()`, which may be null.
        viewState.openAmountEnter(amountInput, minAmount, getMaxAmount())
    }

    fun processRetryClick() {
        getLimits()
    }

    fun processAmountEnterResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // On API 33 and above the typed `getSerializableExtra` is used. On older versions the
            // untyped call is cast with `as?`, so an extra that is missing or not a `BigDecimal`
            // leaves `amountInput` null.
            amountInput = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activityResult.data?.getSerializableExtra(
                    "amount",
                    BigDecimal::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                activityResult.data?.getSerializableExtra(
                    "amount"
                ) as? BigDecimal
            }
            // The previous amount error is cleared before the inputs are redrawn, so a stale error
            // is not shown for the new amount.
            amountErrorType = null
            viewState.showAmountEmptyFieldError(amountInput == null)
            viewState.showInputs(amountInput, minAmount, transfer, amountErrorType)
            // Refreshes the draft and its commission without executing it. When the entered amount
            // is null, `onCreateOrUpdateTransfer` returns at once.
            onCreateOrUpdateTransfer(executeTransfer = false)
        }
    }

    private fun onCreateOrUpdateTransfer(executeTransfer: Boolean) {
        // Returns silently without an amount, so the dialog path also does nothing until an amount
        // is entered.
        val amount = amountInput ?: return
        val paymentId = transfer?.paymentId
        val payerAccount = payerAccount
        val payeeAccount = payeeAccount
        viewState.showTransferCreatingOrUpdatingState(LoadingState.LOADING)
        // Positional arguments: the amount, payer and payee branches, the payer currency, and the
        // payer and payee account codes. All other fields are sent as null.
        val transferRequest = TransferRequest(
            amount,
            payerAccount.branch,
            payeeAccount.branch,
            payerAccount.currency,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            payerAccount.accCode,
            payeeAccount.accCode,
            null,
            null,
            null,
            null,
            null
        )
        bankRepository
            .run {
                // Creates a draft when none exists yet. Otherwise the same paymentId is updated,
                // so repeated amount changes reuse one server transfer.
                val observer = if (paymentId == null) {
                    createTransferBetweenAccounts(
                        request = transferRequest
                    )
                } else {
                    updateTransferBetweenAccounts(
                        id = paymentId,
                        request = transferRequest
                    )
                }
                // Flattens the response body into `CreateOrUpdateTransfer`. Every content field
                // may be null when content is absent, while the header code is always kept for the
                // checks below.
                observer.map {
                    CreateOrUpdateTransfer(
                        it.content?.paymentId,
                        it.content?.amount,
                        it.content?.commissAmount,
                        it.content?.commissCurrency,
                        it.header.code
                    )
                }
            }
            .observeOnMainThread()
            .subscribe(
                { onTransferCreatingOrUpdatingSuccess(it, executeTransfer) },
                { onTransferCreatingOrUpdatingError(it) }
            ).putIn(disposables)
    }

    /**
     * The transfer is stored before the code checks. A blocking error code clears it again, so the
     * next action click creates a fresh transfer.
     */
    private fun onTransferCreatingOrUpdatingSuccess(
        transfer: CreateOrUpdateTransfer,
        executeTransfer: Boolean
    ) {
        this.transfer = transfer
        when (TransferResponseCodeType.map(transfer.code)) {
            TransferResponseCodeType.INTP02056,
            TransferResponseCodeType.INTP02057,
            TransferResponseCodeType.INTP00064,
            TransferResponseCodeType.SMSS01002,
            TransferResponseCodeType.OTPA01001,
            TransferResponseCodeType.OTPA02002 -> {
                this.transfer = null
                viewState.showTransferCreatingOrUpdatingState(LoadingState.NONE)
                viewState.showTransferError()
                return
            }

            else -> {}
        }
        // Maps amount-related codes to an inline field error, which does not clear the draft. For
        // example, LMPP01012 shows MAX_EXCEED, and INTP01051 or INTP01052 ask the user to reduce
        // the amount.
        amountErrorType = when (TransferResponseCodeType.map(transfer.code)) {
            TransferResponseCodeType.INTP01058 -> {
                AmountErrorType.BALANCE_EXCEED
            }

            TransferResponseCodeType.LMPP01012 -> {
                AmountErrorType.MAX_EXCEED
            }

            TransferResponseCodeType.INTP01051,
            TransferResponseCodeType.INTP01052 -> {
                AmountErrorType.REDUCE_AMOUNT
            }

            else -> {
                null
            }
        }
        viewState.showInputs(amountInput, minAmount, transfer, amountErrorType)
        // An ERROR loading state appears only when the server returned no paymentId and no
        // recognised amount error. Otherwise loading just ends.
        viewState.showTransferCreatingOrUpdatingState(
            if (transfer.paymentId == null && amountErrorType == null) {
                LoadingState.ERROR
            } else {
                LoadingState.NONE
            }
        )
        // INTP01001 opens the commission dialog instead of executing. Its confirmation comes back
        // through `processDialogResult` and re-sends the draft with execution enabled.
        val shouldExecuteTransfer = if (
            TransferResponseCodeType.map(transfer.code) == TransferResponseCodeType.INTP01001
        ) {
            viewState.showCalculateCommissionErrorDialog()
            false
        } else {
            true
        }
        // Execution needs all four conditions. An amount change alone never executes, because it
        // passes `executeTransfer = false`.
        if (executeTransfer &&
            transfer.paymentId != null &&
            amountErrorType == null &&
            shouldExecuteTransfer
        ) {
            executeTransfer()
        }
    }

    private fun onTransferCreatingOrUpdatingError(throwable: Throwable) {
        // Dropping the draft makes the next action click create a new transfer rather than update
        // or execute the old one.
        transfer = null
        viewState.showTransferCreatingOrUpdatingState(LoadingState.ERROR)
    }

    private fun onGetLimitsSuccess(
        networkResponse: NetworkResponse<TransferLimit>,
    ) {
        viewState.showLimitsLoadingState(LoadingState.NONE)
        // Only the first limit result is used. A response without one ends the flow with an ERROR
        // result.
        val transferLimit = networkResponse.body.data?.results?.firstOrNull()
        if (transferLimit != null) {
            limitAmount = transferLimit.amount
            // A zero or negative limit shows the limits error, and its period becomes the
            // analytics tag. For example, MONTHLY gives "month", DAILY gives "day", and any other
            // period gives "general". A positive limit leaves `limitTypeError` unchanged.
            val isLimitZero = transferLimit.amount <= BigDecimal.ZERO
            if (isLimitZero) {
                viewState.showLimitsError(transferLimit.period)
                limitTypeError = when (transferLimit.period) {
                    "MONTHLY" -> "month"
                    "DAILY" -> "day"
                    else -> "general"
                }
            }
        } else {
            viewState.makeNavigationAction(
                TransferBetweenAccountsNavigation.ProcessTransferBetweenAccounts(
                    TransferResult(TransferResultType.ERROR, TransferOperationType.BETWEEN_ACCOUNTS)
                )
            )
        }
    }

    /**
     * Any failure loading limits ends the flow with an ERROR result instead of showing a retry
     * state.
     */
    private fun onGetLimitsError(throwable: Throwable) {
        viewState.makeNavigationAction(
            TransferBetweenAccountsNavigation.ProcessTransferBetweenAccounts(
                TransferResult(TransferResultType.ERROR, TransferOperationType.BETWEEN_ACCOUNTS)
            )
        )
    }

    private fun onExecuteTransferSuccess(transferExecutionResult: TransferExecutionResult) {
        viewState.showTransferExecuteState(LoadingState.NONE)
        // The blocking codes are the same ones checked after create or update, plus INTP02014.
        // Unlike that path, this path keeps `transfer`, and INTP02061 gets its own antifraud
        // error.
        when (TransferResponseCodeType.map(transferExecutionResult.header.code)) {
            TransferResponseCodeType.INTP02056,
            TransferResponseCodeType.INTP02057,
            TransferResponseCodeType.INTP00064,
            TransferResponseCodeType.SMSS01002,
            TransferResponseCodeType.OTPA01001,
            TransferResponseCodeType.OTPA02002,
            TransferResponseCodeType.INTP02014 -> {
                viewState.showTransferCreatingOrUpdatingState(LoadingState.NONE)
                viewState.showTransferError()
            }

            TransferResponseCodeType.INTP02061 -> {
                viewState.showTransferCreatingOrUpdatingState(LoadingState.NONE)
                viewState.showTransferAntifraudError()
            }

            else -> {
                // A confirmation in the response means OTP is required. The OTP screen opens only
                // when queueId, the stored paymentId and transferId are all present. Otherwise no
                // navigation happens, and only the execute loading state has ended.
                if (transferExecutionResult.data?.confirmation != null) {
                    val paymentId = transfer?.paymentId
                    val transferId = transferExecutionResult.data?.confirmation?.transferId
                    val queueId = transferExecutionResult.data?.confirmation?.queueId
                    if (queueId != null) {
                        val phone = transferExecutionResult
                            .data
                            ?.confirmation
                            ?.attributes
                            ?.firstOrNull { it.name == "phone" }
                            ?.value
                        // A missing timeout becomes 0. The phone comes from the confirmation
                        // attribute named "phone" and may be null.
                        val otp = Otp(
                            timeout = transferExecutionResult.data?.confirmation?.timeout?.toLong() ?: 0L,
                            phone = phone
                        )
                        if (paymentId != null && transferId != null) {
                            val transferExecuteResult = TransferExecuteResult(
                                paymentId,
                                transferId,
                                null,
                                otp,
                                TransferResultType.ERROR
                            )
                            viewState.makeNavigationAction(
                                TransferBetweenAccountsNavigation.PushFragment(
                                    TransferBetweenAccountsOtpFragment.newInstance(transferExecuteResult)
                                )
                            )
                        }
                    }
                } else {
                    // A FAILED status without confirmation shows the inline error and keeps the
                    // user on the form with the draft intact.
                    if (transferExecutionResult.data?.status == TransferStatus.FAILED) {
                        viewState.showTransferError()
                        return
                    }
                    // COMPLETED and EXECUTED both map to COMPLETED, and PROCESSING maps to
                    // PROCESSING. Any other or missing status becomes ERROR, and the executed
                    // amount is passed along.
                    viewState.makeNavigationAction(
                        TransferBetweenAccountsNavigation.ProcessTransferBetweenAccounts(
                            TransferResult(
                                result = when (transferExecutionResult.data?.status) {
                                    TransferStatus.COMPLETED,
                                    TransferStatus.EXECUTED -> TransferResultType.COMPLETED
                                    TransferStatus.PROCESSING -> TransferResultType.PROCESSING
                                    else -> TransferResultType.ERROR
                                },
                                operation = TransferOperationType.BETWEEN_ACCOUNTS,
                                amount = transferExecutionResult.data?.amount
                            )
                        )
                    )
                }
            }
        }
    }

    private fun onExecuteTransferError(throwable: Throwable) {
        // A network or other failure during execution is logged under the own-accounts transfer
        // tag, and the flow then ends with an ERROR result.
        analyticsManager.logErrorEventIfNeeded("bank_transfer_own", throwable)
        viewState.makeNavigationAction(
            TransferBetweenAccountsNavigation.ProcessTransferBetweenAccounts(
                TransferResult(TransferResultType.ERROR, TransferOperationType.BETWEEN_ACCOUNTS)
            )
        )
    }
}

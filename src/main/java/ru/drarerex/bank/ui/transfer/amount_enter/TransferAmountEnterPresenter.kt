/*
 * Keeps the amount entered on the transfer screen, checks it against the limits and logs analytics
 * events for the operation type. The activity sets the prefill, limits and operation before the
 * first view attach, which shows the prefill and limits. Each input then updates amountInput and
 * re-runs validation, and a click returns the last amount.
 */
package ru.drarerex.bank.ui.transfer.amount_enter

import java.math.BigDecimal
import ru.drarerex.bank.model.TransferOperation
import ru.drarerex.bank.model.TransferOperationType
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager

internal class TransferAmountEnterPresenter(private val analyticsManager: IAnalyticsManager) : BankMvpPresenter<ITransferAmountEnterActivity>() {

    private var amountInput: BigDecimal? = null
    var amountPrefill: BigDecimal? = null
    lateinit var minAmount: BigDecimal
    var maxAmount: BigDecimal? = null
    lateinit var operation: TransferOperation

    /**
     * A prefill is validated at once so the button reflects it; without one the button is left in
     * its initial state until the first input.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        amountPrefill?.let {
            amountInput = it
            viewState.showAmountPrefill(it)
            validate()
        }

        viewState.showAmountLimits(minAmount, maxAmount)
    }

    fun processAmountInput(amount: BigDecimal?) {
        amountInput = amount
        validate()
    }

    fun processActionClick() {
        when (operation.type) {
            TransferOperationType.BETWEEN_ACCOUNTS -> analyticsManager.logEvent("click", "button", "rb_own_continue", screen = "rb_own_amount")
            TransferOperationType.WITH_PHONE -> analyticsManager.logEvent("click", "button", "rb_phone_continue", screen = "rb_phone_amount")
            TransferOperationType.CARD_REPLENISH -> analyticsManager.logEvent("click", "button", "rb_replenish_continue", screen = "rb_replenish_amount")
            TransferOperationType.CARD_2_CARD -> analyticsManager.logEvent("click", "button", "rb_p2p_continue", screen = "rb_p2p_amount")
            else -> Unit
        }

        // Does not re-check the limits: the button state set by validate is the only range check,
        // and a null amount only logs the click.
        amountInput?.let { viewState.showSuccess(it) }
    }

    /**
     * compareTo ignores scale, so with min 1 and max 500, 1.00 and 500 pass, while 0.99 and 500.01
     * disable the button.
     */
    private fun validate() {
        var valid = true
        when {
            amountInput == null -> valid = false
            amountInput!!.compareTo(minAmount) < 0 -> valid = false
            maxAmount != null && amountInput!!.compareTo(maxAmount) > 0 -> valid = false
        }
        viewState.showActionAvailability(valid)
    }

    /**
     * Only the four listed operation types log an open event; any other type logs nothing.
     */
    fun log() {
        when (operation.type) {
            TransferOperationType.BETWEEN_ACCOUNTS -> analyticsManager.logEvent("open", "screen", "rb_own_amount")
            TransferOperationType.WITH_PHONE -> analyticsManager.logEvent("open", "screen", "rb_phone_amount")
            TransferOperationType.CARD_REPLENISH -> analyticsManager.logEvent("open", "screen", "rb_replenish_amount")
            TransferOperationType.CARD_2_CARD -> analyticsManager.logEvent("open", "screen", "rb_p2p_amount")
            else -> Unit
        }
    }
}

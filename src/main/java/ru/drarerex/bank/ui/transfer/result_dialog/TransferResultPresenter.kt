/*
 * Presenter for the transfer result sheet, holding the result and screen name that the fragment
 * sets in onCreate. On first view attach it hands the result to the view; log sends one modal-open
 * analytics event whose label comes from the operation and result type. processActionClick logs a
 * retry click for non-success results and then has the view report the operation type.
 */
package ru.drarerex.bank.ui.transfer.result_dialog

import ru.drarerex.bank.model.TransferOperationType
import ru.drarerex.bank.model.TransferResult
import ru.drarerex.bank.model.TransferResultType
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager

class TransferResultPresenter(
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<ITransferResultDialogFragment>() {

    var result: TransferResult? = null
    var screen: String? = null

    fun log() {
        // A null result or an unlisted operation gives an empty operationLabel, so the item becomes
        // e.g. "rb__success".
        val operationLabel = when (result?.operation) {
            TransferOperationType.BETWEEN_ACCOUNTS -> "own"
            TransferOperationType.CARD_REPLENISH -> "replenish"
            TransferOperationType.CARD_2_CARD -> "p2p"
            TransferOperationType.WITH_PHONE -> "phone"
            else -> ""
        }

        // For example, CARD_2_CARD with COMPLETED logs label rb_p2p_success; any result type other
        // than PROCESSING or COMPLETED, including a null result, logs rb_smth_wrong_mod whatever
        // the operation.
        when (result?.result) {
            TransferResultType.PROCESSING -> analyticsManager.logEvent(
                action = "open",
                category = "modal",
                label = "rb_${operationLabel}_pending",
                screen = screen
            )
            TransferResultType.COMPLETED -> analyticsManager.logEvent(
                action = "open",
                category = "modal",
                label = "rb_${operationLabel}_success",
                screen = screen
            )
            else -> analyticsManager.logEvent(
                action = "open",
                category = "modal",
                label = "rb_smth_wrong_mod",
                screen = screen
            )
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Runs once per presenter, so the view state replays showData to later view instances
        // instead of this being called again.
        result?.let { viewState.showData(it) }
    }

    fun processActionClick() {
        // With no result the click does nothing and the sheet stays open.
        result?: return

        when (result?.result) {
            TransferResultType.COMPLETED -> {
            }
            TransferResultType.PROCESSING -> {
            }
            else -> {
                // Only the error case logs here, and its screen is the fixed modal name rather
                // than the screen field.
                analyticsManager.logEvent(
                    action = "click",
                    category = "button",
                    label = "rb_try_again",
                    screen = "rb_smth_wrong_mod"
                )
            }
        }

        // Every result type ends here, so the host receives the operation type whether the
        // transfer succeeded, is pending or failed.
        viewState.showSuccess(result!!.operation)
    }
}

/*
 * Drives the rouble top-up screen. On first attach it loads metadata that prefills the troika
 * number, the first bank card and the amount. Each edit stores the value, clears that field's
 * error and recomputes whether the action is available. The action click runs a check request: a
 * null modal leads straight to the replenish request, while a non-null modal is shown as a dialog.
 * A successful replenish hands the result to openVtb, whose activity result passes on a payment
 * uid. Failures are turned into per-field messages, and every subscription is added to
 * disposables.
 */
package ru.drarerex.troika_replenish.ui.roubles_replenish

import android.app.Activity
import android.os.Bundle

import androidx.activity.result.ActivityResult

import java.util.ArrayList

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.TroikaReplenishBankCard
import ru.drarerex.core.model.network.TroikaReplenishResultModal
import ru.drarerex.core.model.network.TroikaReplenishRoubles
import ru.drarerex.core.model.network.TroikaReplenishRoublesMetadata
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.troika_replenish.ui.result.ResultDialogFragment
import ru.drarerex.troika_replenish.ui.roubles_replenish.payment_method.ChoiceBankCardDialogFragment

class RoublesReplenishPresenter(
    private val troikaRepository: ITroikaRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IRoublesReplenishFragment>() {

    /**
     * Null when the amount text is not an integer, which keeps the action unavailable.
     */
    private var amountInput: Int? = null
    private var amountError: String? = null
    /**
     * Starts empty and is overwritten by the troika number from metadata.
     */
    private var troikaNumberInput: String = ""
    private var troikaNumberError: String? = null
    private var bankCardInput: TroikaReplenishBankCard? = null
    /**
     * Stays null until metadata loads, so card clicks show an empty list and card results find
     * nothing.
     */
    private var metadata: TroikaReplenishRoublesMetadata? = null

    override fun onFirstViewAttach() {
        loadMetadata()
    }

    /**
     * Only the troika error is cleared; an amount error from the server stays visible.
     */
    fun processTroikaNumberInput(troikaNumberInput: String) {
        this.troikaNumberInput = troikaNumberInput
        troikaNumberError = null
        viewState.showFieldErrors(troikaNumberError, amountError)
        validate()
    }

    fun processBankCardClick() {
        // Falls back to an empty list when metadata has not loaded or has no cards.
        val cards = ArrayList(metadata?.bankCards ?: emptyList())
        viewState.showDialog(ChoiceBankCardDialogFragment.newInstance(cards, bankCardInput?.id))
    }

    fun processAmountInput(amount: String) {
        // For example "150" gives 150, while "" or "1.5" gives null.
        amountInput = amount.toIntOrNull()
        amountError = null
        viewState.showFieldErrors(troikaNumberError, amountError)
        validate()
    }

    fun processActionButtonClick() {
        // The action shows loading and is disabled while the check runs.
        viewState.showActionProcessingState(LoadingState.LOADING, false, null)

        with(
            troikaRepository.checkReplenishRoubles(
                amount = amountInput,
                troikaNumber = troikaNumberInput
            ).observeOnMainThread()
        ) {
            subscribe(
                { onReplenishCheckingSuccess(it) },
                { onReplenishError(it) }
            ).putIn(disposables)
        }
    }

    fun processVtbResult(result: ActivityResult) {
        // Anything other than RESULT_OK, or a missing "payment_uid" extra, is ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            val paymentUid = result.data?.getStringExtra("payment_uid")
            if (paymentUid != null) {
                viewState.openVtbResult(paymentUid)
            }
        }
    }

    fun processDialogResult(dialogTag: String?, data: Bundle) {
        when (dialogTag) {
            "bank_card" -> {
                val bankCardId = data.getString("bank_card_id")
                // An unknown id or absent metadata leaves no card selected.
                bankCardInput = metadata?.bankCards?.find { it.id == bankCardId }
                viewState.showBankCard(bankCardInput)
            }
            "bank_card_action" -> {
                // Sends the replenish request directly, without the check step.
                sendReplenish()
            }
        }
    }

    fun processLinkClick(url: String) {
        viewState.openLinkInBrowser(url)
    }

    fun processMetadataRetryClick() {
        loadMetadata()
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "troika_replenish_confirm")
    }

    /**
     * Shared by first attach and the retry button.
     */
    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)

        with(
            troikaRepository.getReplenishRoublesMetadata().observeOnMainThread()
        ) {
            subscribe(
                { onMetadataLoadingSuccess(it) },
                { onMetadataLoadingError(it) }
            ).putIn(disposables)
        }
    }

    /**
     * The bank card id is null when no card is selected.
     */
    private fun sendReplenish() {
        viewState.showActionProcessingState(LoadingState.LOADING, false, null)

        with(
            troikaRepository.replenishRoubles(
                amount = amountInput,
                troikaNumber = troikaNumberInput,
                bankCardId = bankCardInput?.id
            ).observeOnMainThread()
        ) {
            subscribe(
                { onReplenishSendingSuccess(it) },
                { onReplenishError(it) }
            ).putIn(disposables)
        }
    }

    private fun validate() {
        // For example number "123" and amount 100 with no errors enable the action, while a blank
        // number disables it.
        val isValid = troikaNumberInput.isNotBlank()
                && troikaNumberError == null
                && amountInput != null
                && amountError == null

        viewState.showActionAvailability(isValid)
    }

    private fun onMetadataLoadingSuccess(metadata: TroikaReplenishRoublesMetadata) {
        this.metadata = metadata

        viewState.showMetadata(metadata)
        viewState.showMetadataLoadingState(LoadingState.NONE, null)

        // Replaces anything typed before the metadata arrived, and the same goes for the card and
        // amount below.
        troikaNumberInput = metadata.troika?.number ?: ""
        viewState.showTroikaNumber(troikaNumberInput)

        bankCardInput = metadata.bankCards?.firstOrNull()
        viewState.showBankCard(bankCardInput)

        amountInput = metadata.amount
        viewState.showAmount(amountInput)

        validate()
    }

    private fun onMetadataLoadingError(throwable: Throwable) {
        // Only a ClientException's message is shown; other failures pass null.
        viewState.showMetadataLoadingState(LoadingState.ERROR, (throwable as? ClientException)?.message)
    }

    private fun onReplenishCheckingSuccess(modal: TroikaReplenishResultModal) {
        viewState.showActionProcessingState(LoadingState.NONE, false, null)

        // A null modal means the check passed, so the replenish is sent at once.
        if (modal.modal == null) {
            sendReplenish()
        } else {
            viewState.showDialog(ResultDialogFragment.newInstance(modal.modal))
        }
    }

    private fun onReplenishSendingSuccess(roubles: TroikaReplenishRoubles) {
        viewState.showActionProcessingState(LoadingState.NONE, false, null)
        viewState.openVtb(roubles)
    }

    private fun onReplenishError(throwable: Throwable) {
        val clientException = throwable as? ClientException
        // Takes the first description of the first error whose key matches the field.
        troikaNumberError = clientException?.errors?.firstOrNull { it.key == "troika_number" }?.descriptions?.firstOrNull()?.message
        amountError = clientException?.errors?.firstOrNull { it.key == "amount" }?.descriptions?.firstOrNull()?.message
        viewState.showFieldErrors(troikaNumberError, amountError)
        validate()

        // Only the "UnwrittenTickets" system code is taken into account
        val systemErrorCode = clientException?.errors?.firstOrNull { it.key == "system" }?.descriptions?.firstOrNull()?.code
            ?.takeIf { it == "UnwrittenTickets" }
        // Non-null only when the system code is exactly "UnwrittenTickets".
        if (systemErrorCode != null) {
            viewState.openMethods()
        }

        // The action is re-enabled only when there are no field errors and no system code.
        val isAvailable = troikaNumberError == null && amountError == null && systemErrorCode == null

        viewState.showActionProcessingState(LoadingState.ERROR, isAvailable, (throwable as? ClientException)?.message)
    }
}

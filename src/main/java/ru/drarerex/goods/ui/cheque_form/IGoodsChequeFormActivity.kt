/*
 * Defines what the cheque form screen must display. The four methods without annotations are
 * queued with AddToEndSingle in IGoodsChequeFormActivity$$State, so a view gets the latest of each
 * on reattach. The two @OneExecution methods are delivered once only.
 */
package ru.drarerex.goods.ui.cheque_form

import androidx.fragment.app.DialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.GoodsScannerMetadata

interface IGoodsChequeFormActivity : MvpView {

    /**
     * Each map is keyed by field name, matching the fields in metadata, and holds the user's
     * earlier answers for refilling.
     */
    fun showMetadata(
        metadata: GoodsScannerMetadata,
        dateInputs: Map<String, Triple<Int, Int, Int>>,
        timeInputs: Map<String, Pair<Int, Int>>,
        textInputs: Map<String, String>
    )

    fun showMetadataLoadingState(
        loadingState: LoadingState,
        errorMessage: String?
    )

    /**
     * The presenter passes showErrorMessage as false when a result dialog shows the error.
     */
    fun showChequeFormSendingState(
        loadingState: LoadingState,
        showErrorMessage: Boolean,
        errorMessage: String?
    )

    fun showActionAvailability(isAvailable: Boolean)

    @OneExecution
    fun showDialog(dialogFragment: DialogFragment)

    @OneExecution
    fun showSuccess()
}

/*
 * Runs a cheque form screen. On first attach it loads scanner metadata that lists the form fields,
 * then keeps the user's answers in three maps keyed by field name. After every input it checks the
 * whole form and turns the submit action on or off. On submit it joins each date-time field's date
 * and time into one formatted string and sends it, with the text answers and the token, through
 * the repository. The result dialog and the isSuccess flag then decide whether closing that dialog
 * leads to showSuccess.
 */
package ru.drarerex.goods.ui.cheque_form

import android.os.Bundle
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.GoodsChequeFormFieldType
import ru.drarerex.core.model.network.GoodsChequeFormField
import ru.drarerex.core.model.network.GoodsChequeResult
import ru.drarerex.core.model.network.GoodsScannerMetadata
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.goods.ui.cheque_example.GoodsChequeExampleDialogFragment
import ru.drarerex.goods.ui.result.GoodsResultDialogFragment
import java.util.Calendar

class GoodsChequeFormPresenter(
    private val goodsRepository: IGoodsRepository
) : BaseMvpPresenter<IGoodsChequeFormActivity>() {

    /**
     * Read only when sending: it is passed to sendChequeForm and to every result dialog, and may
     * still be null at that point.
     */
    var token: String? = null

    /**
     * Stays null until the first load succeeds. While it is null, validate finds no fields and
     * reports the action as available.
     */
    private var metadata: GoodsScannerMetadata? = null
    /**
     * Holds year, month and day as the view reports them. The month goes to Calendar.set
     * unchanged, so it must follow Calendar's zero-based numbering, where 0 is January.
     */
    private val dateInputs = mutableMapOf<String, Triple<Int, Int, Int>>()
    /**
     * Holds the hour and minute, which Calendar.set applies as the hour of day (0–23) and the
     * minute.
     */
    private val timeInputs = mutableMapOf<String, Pair<Int, Int>>()
    private val textInputs = mutableMapOf<String, String>()
    /**
     * Records how the last send ended, so processDialogResult can tell a success dialog from an
     * error dialog.
     */
    private var isSuccess = false

    /**
     * Runs on first attach and on retry. The input maps are not cleared here, so answers typed
     * before a failed load are passed back to the view by onMetadataLoadingSuccess.
     */
    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)
        goodsRepository.getScannerMetadata()
            .observeOnMainThread()
            .subscribe(this::onMetadataLoadingSuccess, this::onMetadataLoadingError)
            .putIn(disposables)
    }

    /**
     * Every field with a name must be filled in: a DATE_TIME field needs both a date and a time,
     * and any other field needs non-blank text. The first gap disables the action and returns. For
     * example, a single DATE_TIME field "d" with only a date picked gives false, and picking the
     * time then gives true.
     */
    private fun validate() {
        val fields = metadata?.chequeForm?.fields

        fields?.forEach { field ->
            val fieldName = field.name ?: return@forEach

            if (field.type == GoodsChequeFormFieldType.DATE_TIME) {
                val date = dateInputs[fieldName]
                val time = timeInputs[fieldName]

                if (date == null || time == null) {
                    viewState.showActionAvailability(false)
                    return
                }
            } else {
                val text = textInputs[fieldName]

                if (text.isNullOrBlank()) {
                    viewState.showActionAvailability(false)
                    return
                }
            }
        }

        viewState.showActionAvailability(true)
    }

    override fun onFirstViewAttach() {
        loadMetadata()
    }

    fun processExampleClick() {
        val chequeExample = metadata?.chequeExample
        if (chequeExample != null) viewState.showDialog(GoodsChequeExampleDialogFragment.newInstance(chequeExample))
    }

    /**
     * An input for a field with no name is dropped. A new value replaces the earlier one for that
     * name.
     */
    fun processTextFieldInput(field: GoodsChequeFormField, input: String) {
        val fieldName = field.name ?: return
        textInputs[fieldName] = input
        validate()
    }

    fun processDateFieldInput(field: GoodsChequeFormField, year: Int, month: Int, day: Int) {
        val fieldName = field.name ?: return
        dateInputs[fieldName] = Triple(year, month, day)
        validate()
    }

    fun processTimeFieldInput(field: GoodsChequeFormField, hour: Int, minute: Int) {
        val fieldName = field.name ?: return
        timeInputs[fieldName] = hour to minute
        validate()
    }

    fun processRetryClick() {
        loadMetadata()
    }

    /**
     * A DATE_TIME field that lacks its date or its time is left out of data without any error.
     * validate normally keeps the action disabled in that case.
     */
    fun processCompleteClick() {
        val data = mutableMapOf<String, String>()
        val dates = metadata?.chequeForm?.fields
            ?.filter { it.type == GoodsChequeFormFieldType.DATE_TIME }
            ?.mapNotNull { it.name }
            ?: listOf()

        // Date-time fields are sent as one formatted value built from the separate date and time inputs
        dates.forEach { date ->
            val dateInput = dateInputs[date] ?: return@forEach
            val timeInput = timeInputs[date] ?: return@forEach

            // Calendar.set does not touch seconds or milliseconds, so those keep the current clock
            // values. Whether they show up depends on PATTERN_DEFAULT.
            val formattedDate = Calendar.getInstance()
                .apply {
                    set(dateInput.first, dateInput.second, dateInput.third, timeInput.first, timeInput.second)
                }
                .format(DatePattern.PATTERN_DEFAULT)

            data[date] = formattedDate
        }

        viewState.showChequeFormSendingState(LoadingState.LOADING, false, null)

        // With map plus, the right-hand side wins on a shared key, so a formatted date replaces
        // any text stored under the same field name.
        val disposable = goodsRepository.sendChequeForm(token, textInputs + data)
            .observeOnMainThread()
            .subscribe(this::onChequeFormSendingSuccess, this::onChequeFormSendingError)

        disposable.putIn(disposables)
    }

    /**
     * Only the "goods_result" dialog is handled, and it leads to showSuccess only when the last
     * send succeeded. Closing an error dialog leaves the form open.
     */
    fun processDialogResult(requestKey: String, data: Bundle) {
        if (requestKey == "goods_result") {
            if (isSuccess) viewState.showSuccess()
        }
    }

    /**
     * The metadata is stored before the view is updated, so the example button and validate can
     * see it. The current inputs go along so the view can fill the fields back in.
     */
    internal fun onMetadataLoadingSuccess(result: GoodsScannerMetadata) {
        metadata = result
        viewState.showMetadata(result, dateInputs, timeInputs, textInputs)
        viewState.showMetadataLoadingState(LoadingState.NONE, null)
    }

    /**
     * Only a ClientException message is shown to the user. Any other failure shows the error state
     * with no text.
     */
    internal fun onMetadataLoadingError(throwable: Throwable) {
        val error = if (throwable is ClientException) throwable.message else null
        viewState.showMetadataLoadingState(LoadingState.ERROR, error)
    }

    /**
     * Without a modal, the view only leaves the loading state and no dialog is shown.
     */
    internal fun onChequeFormSendingSuccess(result: GoodsChequeResult) {
        isSuccess = true

        viewState.showChequeFormSendingState(LoadingState.NONE, false, null)

        val modal = result.modal
        if (modal != null)
            viewState.showDialog(GoodsResultDialogFragment.newInstance(modal, token))
    }

    /**
     * There are three outcomes. A ClientException with a modal shows that modal and no inline
     * message. A ClientException without a modal shows its message inline. Any other error shows
     * the inline error flag with no text.
     */
    internal fun onChequeFormSendingError(throwable: Throwable) {
        isSuccess = false

        if (throwable is ClientException) {
            val modal = throwable.modal
            if (modal != null) {
                viewState.showChequeFormSendingState(LoadingState.ERROR, false, null)
                viewState.showDialog(GoodsResultDialogFragment.newInstance(modal, token))
            } else {
                val error = throwable.message
                viewState.showChequeFormSendingState(LoadingState.ERROR, true, error)
            }
        } else {
            viewState.showChequeFormSendingState(LoadingState.ERROR, true, null)
        }
    }
}

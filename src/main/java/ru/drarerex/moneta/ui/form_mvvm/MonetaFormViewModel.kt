/*
 * Drives a phone recharge form where the user enters an amount in roubles or bonuses and submits
 * it through the shop repository. init starts two collectors, one for roubles input and one for
 * bonuses input, and then loads the form details. Each input is emitted into a shared flow and
 * converted on the server into a roubles/bonuses pair. onValuesUpdate stores that pair in the
 * shared roubles and bonuses fields and re-runs validate. processActionClick submits those fields,
 * and any failure goes through handleError, which sets field notes, opens the result screen or
 * emits a process error.
 */
package ru.drarerex.moneta.ui.form_mvvm

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.MonetaAction
import ru.drarerex.core.model.network.MonetaConvert
import ru.drarerex.core.model.network.MonetaDetails
import ru.drarerex.core.model.network.MonetaInformation
import ru.drarerex.core.model.network.MonetaResult
import ru.drarerex.core.repositories.IShopRepository

class MonetaFormViewModel(private val shopRepository: IShopRepository) : ViewModel() {

    /**
     * The last known pair, read by validate and sent by processActionClick; null means the text
     * typed did not parse as an Int, which makes validate disable the action.
     */
    private var roubles: Int? = 0
    private var bonuses: Int? = 0

    /**
     * With no replay and one buffered slot that drops the oldest value, emit never suspends: while
     * a conversion is running only the newest pending input is kept. A value emitted while no
     * collector is subscribed is lost.
     */
    private val roublesFlow = MutableSharedFlow<Int?>(0, 1, BufferOverflow.DROP_OLDEST)
    private val bonusesFlow = MutableSharedFlow<Int?>(0, 1, BufferOverflow.DROP_OLDEST)

    private val _metadata = MutableLiveData<MonetaDetails>()
    val metadata: LiveData<MonetaDetails> get() = _metadata

    private val _phone = MutableLiveData<String>()
    val phone: LiveData<String> get() = _phone

    private val _metadataLoadingState = MutableLiveData<LoadingState>()
    val metadataLoadingState: LiveData<LoadingState> get() = _metadataLoadingState

    private val _actionLoadingState = MutableLiveData<LoadingState>()
    val actionLoadingState: LiveData<LoadingState> get() = _actionLoadingState

    private val _metadataErrorMessage = MutableLiveData<String?>()
    val metadataErrorMessage: LiveData<String?> get() = _metadataErrorMessage

    private val _makeNavigationActionEvent = SingleLiveEvent<MainNavigationAction>()
    val makeNavigationAction: LiveData<MainNavigationAction> get() = _makeNavigationActionEvent

    private val _openRegulationsEvent = SingleLiveEvent<String>()
    val openRegulations: LiveData<String> get() = _openRegulationsEvent

    private val _openResultActivityEvent = SingleLiveEvent<MonetaInformation>()
    val openResultActivityEvent: LiveData<MonetaInformation> get() = _openResultActivityEvent

    /**
     * Each note pairs its text with an error flag; a true flag makes validate disable the action.
     */
    private val _phoneNote = MutableLiveData<Pair<String, Boolean>>()
    val phoneNote: LiveData<Pair<String, Boolean>> get() = _phoneNote

    private val _valuesNote = MutableLiveData<Pair<String, Boolean>>()
    val valuesNote: LiveData<Pair<String, Boolean>> get() = _valuesNote

    private val _processErrorEvent = SingleLiveEvent<String>()
    val processErrorEvent: LiveData<String> get() = _processErrorEvent

    private val _processCloseScreenEvent = SingleLiveEvent<Void>()
    val processCloseScreenEvent: LiveData<Void> get() = _processCloseScreenEvent

    private val _actionAvailability = MutableLiveData<Boolean>()
    val actionAvailability: LiveData<Boolean> get() = _actionAvailability

    private val _values = MutableLiveData<Pair<Int?, Int?>>()
    val values: LiveData<Pair<Int?, Int?>> get() = _values

    /**
     * The listeners are started before loadData so the input flows are being collected by the time
     * the form can accept input.
     */
    init {
        listenRoubles()
        listenBonuses()
        loadData()
    }

    /**
     * Waits 200 ms before firing the close event.
     */
    private suspend fun closeScreen() {
        delay(200L)
        _processCloseScreenEvent.call()
    }

    /**
     * Inline so the non-suspend lambda type can still call await inside the suspending map block.
     * Null input gives (null, null), and 0 gives (0, 0) without a request. Any other value is
     * converted on the server; if that fails, handleError runs and the pair falls back to (0, 0).
     */
    private inline fun convert(
        amount: Int?,
        convertRequest: (Int) -> MonetaConvert
    ): Pair<Int?, Int?> {
        if (amount == null) return Pair(null, null)
        if (amount == 0) return 0 to 0

        return try {
            val response = convertRequest(amount)
            response.amount to response.bonuses
        } catch (ex: Throwable) {
            handleError(ex)
            0 to 0
        }
    }

    /**
     * Returns null if the errors list, the first error's descriptions or the first description is
     * missing or empty.
     */
    private fun firstErrorMessage(response: BaseResponse): String? {
        return response.errors?.firstOrNull()?.descriptions?.firstOrNull()?.message
    }

    /**
     * The server answers with the full pair, so typing bonuses also replaces the roubles value
     * through onValuesUpdate.
     */
    private fun listenBonuses() {
        bonusesFlow
            .map { amount ->
                convert(amount) {
                    shopRepository
                        .convertRechargePhone(bonuses = it, roubles = null)
                        .await()
                }
            }
            .onEach(this::onValuesUpdate)
            .launchIn(viewModelScope)
    }

    private fun listenRoubles() {
        roublesFlow
            .map { amount ->
                convert(amount) {
                    shopRepository
                        .convertRechargePhone(bonuses = null, roubles = it)
                        .await()
                }
            }
            .onEach(this::onValuesUpdate)
            .launchIn(viewModelScope)
    }

    /**
     * Called from init, processRetryClick and an UPDATE result. The error text is exposed only for
     * ClientException; any other failure sets ERROR with a null message.
     */
    private fun loadData() {
        viewModelScope.launch {
            try {
                _metadataLoadingState.value = LoadingState.LOADING

                _metadata.value = shopRepository
                    .getRechargePhoneDetails()
                    .await()

                // Reads back the LiveData just set, which holds the value at once because setValue
                // is synchronous. The server sends strings, so an amount of "150" becomes 150, and
                // a missing or non-numeric amount becomes 0.
                bonuses = metadata.value?.bonuses?.toIntOrNull() ?: 0
                roubles = metadata.value?.amount?.toIntOrNull() ?: 0

                _values.value = roubles to bonuses
                _phone.value = metadata.value?.phone ?: ""
                validate()

                _metadataLoadingState.value = LoadingState.NONE
            } catch (ex: Throwable) {
                _metadataErrorMessage.value = (ex as? ClientException)?.message
                _metadataLoadingState.value = LoadingState.ERROR
            }
        }
    }

    /**
     * Result information from the error body takes priority. A general error message is shown only
     * when neither a phone error nor an amount/bonuses error is present. Field errors are stored
     * as flagged notes, so the closing validate disables the action until the user edits the
     * field.
     */
    private fun handleError(error: Throwable) {
        _actionLoadingState.value = LoadingState.ERROR
        if (error is ClientException) {
            val monetaResult = error.getResponse<MonetaResult>()
            val information = monetaResult?.information
            val phoneErrorMessage =
                error.errors.firstOrNull { it.key == "phone" }?.descriptions?.firstOrNull()?.message
                    ?: ""
            val valuesErrorMessage =
                error.errors.firstOrNull { it.key == "bonuses" || it.key == "amount" }?.descriptions?.firstOrNull()?.message
                    ?: ""

            if (information != null) {
                _openResultActivityEvent.value = information
            } else if (phoneErrorMessage.isBlank() && valuesErrorMessage.isBlank()) {
                // information is known to be null here, so this call always ends in
                // showProcessError, using the first server message or else the exception message.
                openResultOrShowError(information = null, response = error.getResponse(), fallbackMessage = error.message)
            }

            if (phoneErrorMessage.isNotBlank()) {
                _phoneNote.value = phoneErrorMessage to true
            }

            if (valuesErrorMessage.isNotBlank()) {
                _valuesNote.value = valuesErrorMessage to true
            }
        } else {
            // Unlike ClientException handling, this always emits an event, even with an empty
            // string.
            showProcessErrorOrFallback(error.message)
        }

        validate()
    }

    /**
     * Stores the converted pair so validate and processActionClick use the server's numbers rather
     * than the raw text.
     */
    private fun onValuesUpdate(values: Pair<Int?, Int?>) {
        roubles = values.first
        bonuses = values.second
        _values.value = values
        validate()
    }

    /**
     * A blank or missing message emits nothing, so the user sees no error in that case.
     */
    private fun openResultOrShowError(
        information: MonetaInformation?,
        response: BaseResponse? = null,
        fallbackMessage: String? = null,
    ) {
        if (information != null) {
            _openResultActivityEvent.value = information
        } else {
            showProcessError(
                message = response?.let { firstErrorMessage(it) } ?: fallbackMessage
            )
        }
    }

    private fun showProcessError(message: String?) {
        if (!message.isNullOrBlank()) {
            _processErrorEvent.value = message
        }
    }

    private fun showProcessErrorOrFallback(message: String?) {
        _processErrorEvent.value = if (message.isNullOrBlank()) "" else message
    }

    /**
     * Zero counts as valid, so a pair of (0, 0) passes; for example, a phone of "" or roubles of
     * null yields false.
     */
    private fun validate() {
        _actionAvailability.value =
            if (
                !_phone.value.isNullOrEmpty()
                && roubles != null && roubles!! >= 0
                && bonuses != null && bonuses!! >= 0
                && _phoneNote.value?.second != true
                && _valuesNote.value?.second != true
                && metadata.value?.available == true
            ) {
                true
            } else {
                false
            }
    }

    fun processActionClick() {
        // Only availability is checked here; roubles and bonuses are sent as they stand, including
        // null.
        if (metadata.value?.available != true) return

        viewModelScope.launch {
            try {
                _actionLoadingState.value = LoadingState.LOADING

                val response = shopRepository
                    .processRechargePhone(
                        phone = _phone.value.orEmpty(),
                        roubles = roubles,
                        bonuses = bonuses,
                    )
                    .await()

                // The loading state is cleared before the result is routed, so a success screen or
                // error event never appears while LOADING is still shown.
                _actionLoadingState.value = LoadingState.NONE
                openResultOrShowError(response.information, response)
            } catch (ex: Throwable) {
                handleError(ex)
            }
        }
    }

    fun processBonusesInput(input: String) {
        // Resets the values note to the metadata note without the error flag, clearing a previous
        // server error before the new conversion runs.
        _valuesNote.value = (metadata.value?.note ?: "") to false

        viewModelScope.launch {
            bonusesFlow.emit(input.toIntOrNull())
        }
    }

    fun processLinkClick(url: String) {
        // The link key follows a two-character prefix in the url
        val key = url.substring(2)
        // If no link matches the key or the matching link has no target, the click does nothing.
        val link = _metadata.value?.agreement?.links?.firstOrNull { it.key == key }
            ?: return

        val target = link.link ?: return
        _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(target)
    }

    fun processMessageClick() {
        val link = metadata.value?.message?.link ?: return
        _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(link)
    }

    fun processPhoneInput(phone: String) {
        // Returns early on identical text so re-sending the same phone keeps an existing phone
        // error note.
        if (_phone.value == phone) return

        _phone.value = phone
        _phoneNote.value = "" to false
        validate()
    }

    /**
     * Ignores non-OK results; otherwise a returned link wins, then UPDATE reloads the details and
     * CLOSE closes the screen after the delay.
     */
    fun processResultScreenResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return

        val intent = result.data
        // API 33 added the class-typed overloads; older versions use the untyped getters, and the
        // serializable extra is cast.
        val link = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra("link", Link::class.java)
        } else {
            intent?.getParcelableExtra("link")
        }
        val action = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra("moneta_action", MonetaAction::class.java)
        } else {
            intent?.getSerializableExtra("moneta_action") as? MonetaAction
        }

        if (link != null) {
            _makeNavigationActionEvent.value = MainNavigationAction.OpenByLink(link)
        } else if (action == MonetaAction.UPDATE) {
            loadData()
        } else if (action == MonetaAction.CLOSE) {
            viewModelScope.launch {
                closeScreen()
            }
        }
    }

    fun processRetryClick() {
        loadData()
    }

    fun processRoublesInput(input: String) {
        // Same note reset as for bonuses, so a flagged amount error is cleared on each keystroke.
        _valuesNote.value = (metadata.value?.note ?: "") to false

        viewModelScope.launch {
            roublesFlow.emit(input.toIntOrNull())
        }
    }
}

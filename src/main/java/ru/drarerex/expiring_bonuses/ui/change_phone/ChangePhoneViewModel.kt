/*
 * Drives a screen where the user enters a phone number for expiring bonuses. On creation and on
 * retry it loads phone metadata from the repository, and on the action button it sends the current
 * phone and reports the result. Each call is awaited inside viewModelScope and has its own
 * LoadingState stream. A server error keyed "phone" is shown as a field note and disables the
 * action until the user edits the input, which clears it. Other failures go out as one-shot error
 * events.
 */
package ru.drarerex.expiring_bonuses.ui.change_phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.ExpiringBonusesPhoneMetadata
import ru.drarerex.core.repositories.IExpiringBonusesRepository

class ChangePhoneViewModel(private val expiringBonusesRepository: IExpiringBonusesRepository) :
    ViewModel() {

    private val _metadataLoadingState = MutableLiveData<LoadingState>()
    private val _metadataErrorMessage = MutableLiveData<String?>()
    private val _actionLoadingState = MutableLiveData<LoadingState>()
    private val _actionAvailability = MutableLiveData<Boolean>()
    private val _metadata = MutableLiveData<ExpiringBonusesPhoneMetadata>()
    private val _phoneNote = MutableLiveData<String>()
    private val _processErrorEvent = SingleLiveEvent<String>()
    private val _processResult = SingleLiveEvent<String>()

    val metadataLoadingState: LiveData<LoadingState>
        get() = _metadataLoadingState
    val metadataErrorMessage: LiveData<String?>
        get() = _metadataErrorMessage
    val actionLoadingState: LiveData<LoadingState>
        get() = _actionLoadingState
    val actionAvailability: LiveData<Boolean>
        get() = _actionAvailability
    val metadata: LiveData<ExpiringBonusesPhoneMetadata>
        get() = _metadata
    val phoneNote: LiveData<String>
        get() = _phoneNote
    val processErrorEvent: LiveData<String>
        get() = _processErrorEvent
    val processResult: LiveData<String>
        get() = _processResult

    /**
     * Holds the latest input. phoneError keeps the server's field error, and the action stays
     * enabled only while it is blank.
     */
    private var phone = ""
    private var phoneError = ""

    init {
        loadData()
    }

    fun processRetryClick() {
        loadData()
    }

    /**
     * Sends whatever phone holds at that moment, which is an empty string if nothing has been
     * typed. actionAvailability is not checked here.
     */
    fun processActionButtonClick() {
        viewModelScope.launch {
            try {
                _actionLoadingState.value = LoadingState.LOADING
                expiringBonusesRepository.sendPhone(phone).await()
                // The one-shot result event carries the phone number that was sent.
                _processResult.value = phone
                _actionLoadingState.value = LoadingState.NONE
            } catch (ex: Throwable) {
                handleError(ex)
            }
        }
    }

    /**
     * Any edit clears the previous server error, so validate re-enables the action.
     */
    fun processPhoneInput(phone: String) {
        this.phone = phone
        phoneError = ""
        _phoneNote.value = ""
        validate()
    }

    private fun handleError(ex: Throwable) {
        _actionLoadingState.value = LoadingState.ERROR
        if (ex is ClientException) {
            // Takes the first description of the first error with key "phone". For example, errors
            // [phone: "Invalid"] set the note to "Invalid" and disable the action. With no such
            // entry it yields "", and the exception message is emitted as an event instead.
            var phoneNote: String =
                ex.errors.find { it.key == "phone" }?.descriptions?.firstOrNull()?.message ?: ""
            if (!phoneNote.isBlank()) {
                phoneError = phoneNote
                _phoneNote.value = phoneNote
            }
            if (phoneNote.isBlank()) {
                _processErrorEvent.value = ex.message
            }
        } else {
            _processErrorEvent.value = ex.message
        }
        validate()
    }

    private fun loadData() {
        viewModelScope.launch {
            try {
                _metadataLoadingState.value = LoadingState.LOADING
                val metadata = expiringBonusesRepository.expiringBonusesPhoneMetadata().await()
                _metadata.value = metadata
                _metadataLoadingState.value = LoadingState.NONE
            } catch (ex: Throwable) {
                // Only a ClientException message is exposed; any other failure sets the message to
                // null.
                _metadataErrorMessage.value = if (ex is ClientException) ex.message else null
                _metadataLoadingState.value = LoadingState.ERROR
            }
        }
    }

    /**
     * Validity depends only on the server's error, not on the content of the phone string.
     */
    private fun validate() {
        val phoneValid = phoneError.isBlank()
        _actionAvailability.value = phoneValid
    }
}

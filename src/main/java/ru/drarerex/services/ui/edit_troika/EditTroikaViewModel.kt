/*
 * Loads the edit metadata of one saved Troika card by id as soon as the view model is created,
 * then tracks name and number input and either saves the typed name with the current icon's id or
 * deletes the card through the repository. Outcomes reach the screen through LiveData and
 * single-shot events: loading state, per-field errors, save-button availability, confirmation and
 * color-chooser prompts, a general error message and a result event on success. An icon picked in
 * the color-chooser dialog replaces the icon inside the metadata, so saving depends on metadata
 * having loaded; a click before then retries the load instead.
 */
package ru.drarerex.services.ui.edit_troika

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.TroikaSavedEditMetadata
import ru.drarerex.core.model.network.TroikaSavedIcon
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.services.model.AddEditTroikaErrorType

class EditTroikaViewModel(
    private val id: Long,
    private val troikaRepository: ITroikaRepository,
) : ViewModel() {

    private val _actionLoadingState = MutableLiveData<LoadingState>()
    private val _metadata = MutableLiveData<TroikaSavedEditMetadata>()
    private val _alert = SingleLiveEvent<Unit>()
    private val _colorChooser = SingleLiveEvent<Unit>()
    private val _fieldsErrors = MutableLiveData<Map<AddEditTroikaErrorType, String>>()
    private val _result = SingleLiveEvent<Unit>()
    private val _processErrorEvent = SingleLiveEvent<String>()
    private val _buttonAvailability = MutableLiveData<Boolean>()

    /**
     * This one map instance is posted to fieldsErrors each time, so observers always receive the
     * same mutable object with its current entries.
     */
    private val errors = mutableMapOf<AddEditTroikaErrorType, String>()
    private var troikaNumber = ""
    /**
     * Set only by name input, so a save before any typing sends an empty name.
     */
    private var troikaName = ""

    val actionLoadingState: LiveData<LoadingState>
        get() = _actionLoadingState
    val alert: LiveData<Unit>
        get() = _alert
    val buttonAvailability: LiveData<Boolean>
        get() = _buttonAvailability
    val colorChooser: LiveData<Unit>
        get() = _colorChooser
    val fieldsErrors: LiveData<Map<AddEditTroikaErrorType, String>>
        get() = _fieldsErrors
    val metadata: LiveData<TroikaSavedEditMetadata>
        get() = _metadata
    val processErrorEvent: LiveData<String>
        get() = _processErrorEvent
    val result: LiveData<Unit>
        get() = _result

    init {
        loadData()
    }

    /**
     * For a ClientException, the first description of the first "name" error becomes the NAME
     * field error, and the general message is emitted only when no such text exists; any other
     * throwable goes straight to the process error event.
     */
    private fun handleError(ex: Throwable) {
        _actionLoadingState.value = LoadingState.ERROR
        val errorMessage: String
        if (ex is ClientException) {
            val errorResponse = ex.errors.firstOrNull { it.key == "name" }
            errorMessage = errorResponse?.descriptions?.firstOrNull()?.message ?: ""
            if (!errorMessage.isBlank()) {
                errors[AddEditTroikaErrorType.NAME] = errorMessage
            }
            _fieldsErrors.value = errors
            if (errorMessage.isBlank()) {
                _processErrorEvent.value = ex.message
            }
        } else {
            _processErrorEvent.value = ex.message
        }
    }

    private fun loadData() {
        // A failed load is reported through the error state and process error event, leaving metadata unset.
        viewModelScope.launch {
            try {
                val result = troikaRepository.getTroikaSavedEditMetadata(id).await()
                _metadata.value = result
                // Saving stays disabled until the user changes the name, number or icon.
                _buttonAvailability.value = false
            } catch (ex: Throwable) {
                _actionLoadingState.value = LoadingState.ERROR
                ex.message?.let { _processErrorEvent.value = it }
            }
        }
    }

    fun processActionButtonClick() {
        // Without metadata there is no icon to send, so the click is turned into a reload.
        if (metadata.value == null) {
            loadData()
            return
        }

        viewModelScope.launch {
            try {
                // On failure the button stays disabled until the next input or icon change
                // re-enables it.
                _buttonAvailability.value = false
                _actionLoadingState.value = LoadingState.LOADING
                troikaRepository.editTroikaSaved(
                    id, troikaName, metadata.value?.icon?.id.toString()
                ).await()
                _result.call()
                _actionLoadingState.value = LoadingState.NONE
            } catch (ex: Throwable) {
                handleError(ex)
            }
        }
    }

    fun processDelete() {
        viewModelScope.launch {
            try {
                _actionLoadingState.value = LoadingState.LOADING
                troikaRepository.deleteTroikaSaved(id).await()
                _result.call()
                _actionLoadingState.value = LoadingState.NONE
            } catch (ignored: Throwable) {
                _actionLoadingState.value = LoadingState.ERROR
            }
        }
    }

    fun processDeleteClick() {
        // Only asks for confirmation; the deletion itself happens in processDelete.
        _alert.call()
    }

    @Suppress("DEPRECATION")
    fun processDialogResult(requestKey: String, data: Bundle) {
        when (requestKey) {
            "color_chooser" -> {
                // API 33 and later use the typed lookup; older versions fall back to the untyped
                // call, which is why the deprecation warning is suppressed.
                val selectedIcon: TroikaSavedIcon? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelable(
                        "color_icon", TroikaSavedIcon::class.java
                    )
                } else {
                    data.getParcelable("color_icon")
                }
                if (selectedIcon != null) {
                    // The typed name is copied in so a redraw from metadata keeps it; if metadata
                    // never loaded, it stays null.
                    _metadata.value = metadata.value?.copy(
                        name = troikaName,
                        icon = selectedIcon
                    )
                    _buttonAvailability.value = true
                }
            }
        }
    }

    fun processIconClick() {
        _colorChooser.call()
    }

    fun processTroikaNameInput(input: String) {
        _buttonAvailability.value = true
        troikaName = input
        // Editing the name clears the server's name error and republishes the remaining errors.
        errors.remove(AddEditTroikaErrorType.NAME)
        _fieldsErrors.value = errors
    }

    fun processTroikaNumberInput(input: String) {
        troikaNumber = input
        // Number input only enables the save button.
        _buttonAvailability.value = true
    }
}

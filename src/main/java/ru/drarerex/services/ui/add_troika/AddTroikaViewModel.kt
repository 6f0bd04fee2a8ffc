/*
 * Backs a screen for adding a saved Troika entry. On creation it loads add-screen metadata from
 * the repository, then holds the number and name the user types and the icon picked in a
 * color-chooser dialog. A click on the action button sends number, name and icon id to the
 * repository and emits the number as a one-shot result. Server field errors live in one mutable
 * map that each input handler clears for its own field and republishes. Other failures go out as
 * one-shot messages.
 */
package ru.drarerex.services.ui.add_troika

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.TroikaSavedAddMetadata
import ru.drarerex.core.model.network.TroikaSavedIcon
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.services.model.AddEditTroikaErrorType

class AddTroikaViewModel(
    private val troikaRepository: ITroikaRepository,
    private val analyticsManager: IAnalyticsManager
) : ViewModel() {

    private val _actionLoadingState = MutableLiveData<LoadingState>()
    val actionLoadingState = _actionLoadingState as LiveData<LoadingState>
    private val _metadata = MutableLiveData<TroikaSavedAddMetadata>()
    val metadata = _metadata as LiveData<TroikaSavedAddMetadata>
    private val _colorChooser = SingleLiveEvent<Unit>()
    val colorChooser = _colorChooser as LiveData<Unit>
    private val _result = SingleLiveEvent<String>()
    val result = _result as LiveData<String>
    private val _fieldsErrors = MutableLiveData<Map<AddEditTroikaErrorType, String>>()
    val fieldsErrors = _fieldsErrors as LiveData<Map<AddEditTroikaErrorType, String>>
    private val _processErrorEvent = SingleLiveEvent<String?>()
    val processErrorEvent = _processErrorEvent as LiveData<String?>
    private val _buttonAvailability = MutableLiveData<Boolean>()
    val buttonAvailability = _buttonAvailability as LiveData<Boolean>

    /**
     * The same map instance is posted to fieldsErrors every time, so observers get this object
     * after each mutation rather than a snapshot.
     */
    private val errors: MutableMap<AddEditTroikaErrorType, String> = mutableMapOf()

    private var troikaNumber = ""
    private var troikaName = ""

    init {
        loadData()
    }

    private fun handleError(ex: Throwable) {
        _actionLoadingState.value = LoadingState.ERROR

        // A ClientException that carries a "number" or "name" key is shown under that field, using
        // the first description's message. Only when neither key yields a non-blank message is the
        // exception message sent as a general error. Errors already stored for the other field
        // stay in the map.
        if (ex is ClientException) {
            val number = ex.errors.find { it.key == "number" }?.descriptions?.firstOrNull()?.message ?: ""
            val name = ex.errors.find { it.key == "name" }?.descriptions?.firstOrNull()?.message ?: ""

            if (!number.isBlank()) {
                errors[AddEditTroikaErrorType.NUMBER] = number
            }

            if (!name.isBlank()) {
                errors[AddEditTroikaErrorType.NAME] = name
            }

            _fieldsErrors.value = errors

            if (name.isBlank() && number.isBlank()) {
                _processErrorEvent.value = ex.message
            }
        } else {
            _processErrorEvent.value = ex.message
        }
    }

    private fun loadData() {
        viewModelScope.launch {
            try {
                val metadata = troikaRepository.getTroikaSavedAddMetadata().await()
                _metadata.value = metadata

                // After a fresh load the button stays off until an edit or an icon choice turns it
                // on.
                _buttonAvailability.value = false
            } catch (ex: Throwable) {
                // Failures while loading metadata are reported as a general message
                _processErrorEvent.value = ex.message
            }
        }
    }

    fun processActionButtonClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "saved_troika_save",
            screen = "saved_troika_addscreen"
        )

        // With no metadata loaded yet, the click only retries loading, and the user must click
        // again to save.
        if (metadata.value == null) {
            loadData()
            return
        }

        viewModelScope.launch {
            try {
                // The button is disabled while saving. handleError does not turn it back on, so
                // after a failure it stays off until the next edit.
                _buttonAvailability.value = false
                _actionLoadingState.value = LoadingState.LOADING

                troikaRepository.addTroikaSaved(
                    troikaNumber,
                    troikaName,
                    metadata.value?.icon?.id.toString()
                ).await()

                _result.value = troikaNumber

                _actionLoadingState.value = LoadingState.NONE
            } catch (ex: Throwable) {
                handleError(ex)
            }
        }
    }

    fun processDialogResult(requestKey: String, data: Bundle) {
        if (requestKey == "color_chooser") {
            // On API 33 and above the type-safe getParcelable overload is used. Older versions
            // fall back to the deprecated untyped call.
            val icon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelable("color_icon", TroikaSavedIcon::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelable<TroikaSavedIcon>("color_icon")
            }

            if (icon != null) {
                // Replaces only the icon in the current metadata. If metadata is still null, it
                // stays null.
                _metadata.value = metadata.value?.copy(icon = icon)
                _buttonAvailability.value = true
            }
        }
    }

    fun processIconClick() {
        _colorChooser.call()
    }

    fun processTroikaNameInput(input: String) {
        troikaName = input
        // Every name input enables the button, even when the text is unchanged. Number input, by
        // contrast, enables it only when the value differs.
        _buttonAvailability.value = true

        errors.remove(AddEditTroikaErrorType.NAME)
        _fieldsErrors.value = errors
    }

    fun processTroikaNumberInput(input: String) {
        if (troikaNumber != input) {
            _buttonAvailability.value = true
        }

        troikaNumber = input

        errors.remove(AddEditTroikaErrorType.NUMBER)
        _fieldsErrors.value = errors
    }

}

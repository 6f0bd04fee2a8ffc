/*
 * Loads the saved icon set once, when the view model is created, and exposes it as metadata. A
 * tapped icon is turned into a result event that the dialog consumes.
 */
package ru.drarerex.services.ui.color_chooser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.TroikaSavedIcon
import ru.drarerex.core.model.network.TroikaSavedIcons
import ru.drarerex.core.repositories.ITroikaRepository

class ColorChooserViewModel(
    private val troikaRepository: ITroikaRepository
) : ViewModel() {

    val metadata: LiveData<TroikaSavedIcons> get() = _metadata
    val result: LiveData<TroikaSavedIcon> get() = _result
    private val _metadata = MutableLiveData<TroikaSavedIcons>()
    /**
     * The selection is kept apart from metadata in a SingleLiveEvent, not a plain MutableLiveData.
     */
    private val _result = SingleLiveEvent<TroikaSavedIcon>()

    init {
        // Because loading starts here, it runs once per view model instance, and a recreated
        // dialog view reuses the value already loaded.
        loadData()
    }

    private fun loadData() {
        // The coroutine is cancelled when the view model is cleared, and await suspends it until
        // the repository call delivers.
        viewModelScope.launch {
            // Load failures are silently ignored
            runCatching { _metadata.value = troikaRepository.getTroikaSavedIcons().await() }
        }
    }

    fun processItemClick(item: TroikaSavedIcon) {
        // Setting value must happen on the main thread, which is where the click listeners that
        // call this method run.
        _result.value = item
    }
}

/*
 * Holds the result modal passed in at construction and exposes it as read-only LiveData for the
 * dialog.
 */
package ru.drarerex.troika_replenish.ui.nfc_result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.drarerex.core.model.network.ResultModal

class ResultViewModel(modal: ResultModal?) : ViewModel() {
    private val _modal = MutableLiveData<ResultModal>()
    val modal: LiveData<ResultModal> get() = _modal

    init {
        // A null modal leaves the LiveData without a value, so observers are never called.
        if (modal != null) _modal.value = modal
    }
}

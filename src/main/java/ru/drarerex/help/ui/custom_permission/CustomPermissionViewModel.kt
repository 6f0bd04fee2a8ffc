/*
 * Holds the dialog's state: on creation it loads the body text for its permission type, and it
 * turns user actions into a `closeResult` pair of a success flag and the type. Only an agree click
 * produces `true`; close, dismiss and a failed load all produce `false`.
 */
package ru.drarerex.help.ui.custom_permission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.model.entity.CustomPermissionType
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.About
import ru.drarerex.core.repositories.IRegulationsRepository

class CustomPermissionViewModel(
    private val type: CustomPermissionType,
    private val regulationsRepository: IRegulationsRepository,
) : ViewModel() {

    private val _data = MutableLiveData<About>()
    private val _closeResult = SingleLiveEvent<Pair<Boolean, CustomPermissionType>>()

    val data: LiveData<About> get() = _data
    val closeResult: LiveData<Pair<Boolean, CustomPermissionType>> get() = _closeResult

    init {
        loadData()
    }

    private fun loadData() {
        // The only branch maps `READ_CONTACTS` to the repository key "read_contacts".
        when (type) {
            CustomPermissionType.READ_CONTACTS -> {
                viewModelScope.launch {
                    // A failed load closes the dialog as a refusal rather than leaving it without body text.
                    runCatching {
                        // `await` suspends the coroutine until the Rx source emits a value or an
                        // error, and `runCatching` captures the error.
                        regulationsRepository.getRegulationsByType("read_contacts").await()
                    }.onSuccess {
                        _data.value = it
                    }.onFailure {
                        _closeResult.value = false to type
                    }
                }
            }
        }
    }

    fun processAgreeClick() {
        _closeResult.value = true to type
    }

    fun processCloseClick() {
        _closeResult.value = false to type
    }

    fun processDismiss() {
        _closeResult.value = false to type
    }

}

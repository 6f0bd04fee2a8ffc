/*
 * Loads one About item when the view model is created and publishes it through data, or reports
 * the failure through error. The item is fetched by type when a type is given and by object id
 * otherwise. The repository call is awaited inside viewModelScope, so the load stops if the view
 * model is cleared.
 */
package ru.drarerex.help.ui.regualtions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.About
import ru.drarerex.core.repositories.IRegulationsRepository

class RegulationsViewModel(
    private val type: String?,
    private val objectId: Long?,
    private val regulationsRepository: IRegulationsRepository,
) : ViewModel() {

    private val _data: MutableLiveData<About> = MutableLiveData()
    val data: LiveData<About> = _data

    private val _error: SingleLiveEvent<String?> = SingleLiveEvent()
    val error: LiveData<String?> get() = _error

    init {
        // Loading starts in init, so it runs once per view model instance, and the result survives
        // the view being recreated.
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            try {
                _data.value = if (type != null) {
                    // await suspends until the repository's reactive source emits, and any error
                    // it raises is thrown into the catch below.
                    regulationsRepository.getRegulationsByType(type).await()
                } else {
                    regulationsRepository.getRegulationsByObjectId(objectId).await()
                }
            } catch (e: Throwable) {
                // Only a ClientException's message is passed to the UI; every other failure
                // becomes null.
                _error.value = if (e is ClientException) e.message else null
            }
        }
    }
}

/*
 * Holds the state of the methods dialog. Metadata comes from the constructor argument or, when
 * that is null, from a single repository request started in init. A failure publishes the message
 * of a ClientException, or null for any other exception. processMethodClick turns a row index into
 * a navigation action, using the current metadata.
 */
package ru.drarerex.troika_replenish.ui.writing_methods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.TroikaReplenishWriteMethodType
import ru.drarerex.core.model.network.TroikaReplenishWriteMethods
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.troika_replenish.ui.how_write.HowToWriteReplenishFragment

class WritingMethodsViewModel(data: TroikaReplenishWriteMethods?, private val troikaRepository: ITroikaRepository, private val analyticsManager: IAnalyticsManager) : ViewModel() {

    private val _metadata = MutableLiveData<TroikaReplenishWriteMethods>()
    val metadata: LiveData<TroikaReplenishWriteMethods> get() = _metadata

    private val _makeMainNavigationAction = SingleLiveEvent<MainNavigationAction>()
    val makeMainNavigationAction: LiveData<MainNavigationAction> get() = _makeMainNavigationAction

    private val _error = SingleLiveEvent<String?>()
    val error: LiveData<String?> get() = _error

    init {
        // let returns Unit on the non-null branch, so the elvis fallback, and with it loadData,
        // runs only when data is null.
        data?.let {
            _metadata.value = data
        } ?: loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            try {
                // The Rx source is awaited inside viewModelScope, so the request is cancelled if
                // the ViewModel is cleared before it completes.
                _metadata.value = troikaRepository.getReplenishWriteMethods().await()
            } catch (t: Throwable) {
                _error.value = (t as? ClientException)?.message
            }
        }
    }

    fun log() {
        analyticsManager.logEvent("open", "modal", "unwritten_tickets")
    }

    fun processMethodClick(position: Int) {
        // Only NFC opens the NFC writer directly. Every other type, an index with no item, or
        // metadata not yet loaded pushes the how-to screen with that type, which is null in the
        // last two cases.
        when (metadata.value?.writingMethods?.getOrNull(position)?.type) {
            TroikaReplenishWriteMethodType.NFC -> _makeMainNavigationAction.value = MainNavigationAction.OpenWriteReplenishByNfc
            else -> _makeMainNavigationAction.value = MainNavigationAction.PushFragment(
                HowToWriteReplenishFragment.newInstance(metadata.value?.writingMethods?.getOrNull(position)?.type)
            )
        }
    }

}

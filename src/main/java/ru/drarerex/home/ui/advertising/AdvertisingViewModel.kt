/*
 * Loads the creative for one id as soon as it is created and keeps it in ord; the click handlers
 * read that stored value and emit one-shot events for opening, copying and closing.
 */
package ru.drarerex.home.ui.advertising

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.managers.IBufferManager
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.OrdCreatives
import ru.drarerex.core.repositories.ISystemRepository

class AdvertisingViewModel(
    private val id: Long,
    private val systemRepository: ISystemRepository,
    private val bufferManager: IBufferManager
) : ViewModel() {

    private val _ord = MutableLiveData<OrdCreatives>()
    val ord: LiveData<OrdCreatives>
        get() = _ord

    private val _openLinkEvent = SingleLiveEvent<String>()
    val openLinkEvent: LiveData<String>
        get() = _openLinkEvent

    private val _linkCopiedEvent = SingleLiveEvent<Unit>()
    val linkCopiedEvent: LiveData<Unit>
        get() = _linkCopiedEvent

    private val _closeEvent = SingleLiveEvent<Unit>()
    val closeEvent: LiveData<Unit>
        get() = _closeEvent

    init {
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            try {
                // await suspends until the repository's Rx source emits and rethrows its error, so
                // failures land in the catch; the value is set on the main thread that
                // viewModelScope uses.
                val ord = systemRepository.getCreatives(id).await()

                _ord.value = ord
            } catch (throwable: Throwable) {
                // Loading errors are ignored; the dialog simply stays empty
            }
        }
    }

    fun processAdvLinkClick() {
        // Does nothing until the creative has loaded, or when it has no advLink or url.
        ord.value?.advLink?.url?.let {
            _openLinkEvent.value = it
        }
    }

    fun copyAdvUrl() {
        ord.value?.advLink?.url?.let {
            bufferManager.copyToBuffer(it)

            _linkCopiedEvent.call()
        }
    }

    /**
     * The action button only closes the sheet.
     */
    fun processActionClick() {
        _closeEvent.call()
    }
}

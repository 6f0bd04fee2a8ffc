/*
 * Fetches the instruction metadata for one write method type, both when it is constructed and on
 * each retry, and exposes progress, error text and the result through LiveData. loadData picks the
 * repository call for the type, awaits it inside viewModelScope and publishes the metadata
 * together with the type. An action click only fires a one-shot exit event for the screen.
 */
package ru.drarerex.troika_replenish.ui.how_write

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.TroikaReplenishWriteMethodType
import ru.drarerex.core.model.network.TroikaReplenishWriteTerminalMethod
import ru.drarerex.core.repositories.ITroikaRepository

class HowToWriteReplenishViewModel(
    private val type: TroikaReplenishWriteMethodType?,
    private val troikaRepository: ITroikaRepository,
) : ViewModel() {

    private val _metadataLoadingState = MutableLiveData<LoadingState>()
    private val _metadataErrorMessage = MutableLiveData<String?>()
    private val _metadata = MutableLiveData<Pair<TroikaReplenishWriteTerminalMethod, TroikaReplenishWriteMethodType>>()
    /**
     * A one-shot event, so the exit fires once per click rather than being redelivered to a new
     * observer.
     */
    private val _exit = SingleLiveEvent<Unit>()

    val metadataLoadingState: LiveData<LoadingState> = _metadataLoadingState
    val metadataErrorMessage: LiveData<String?> = _metadataErrorMessage
    val metadata: LiveData<Pair<TroikaReplenishWriteTerminalMethod, TroikaReplenishWriteMethodType>> = _metadata
    val exit: LiveData<Unit> = _exit

    init {
        loadData()
    }

    private fun loadData() {
        // For a null or unhandled type no request is made and no LiveData receives a value.
        val methodsCall = when (type) {
            TroikaReplenishWriteMethodType.TERMINAL -> troikaRepository.getTerminalReplenish()
            TroikaReplenishWriteMethodType.GROUND_TERMINAL -> troikaRepository.getGroundTerminalReplenish()
            TroikaReplenishWriteMethodType.TURNSTILE -> troikaRepository.getTurnstileReplenish()
            else -> return
        }

        viewModelScope.launch {
            try {
                // Loading is set before awaiting so the state view shows progress; after a
                // failure, a retry moves it from ERROR back to LOADING.
                _metadataLoadingState.value = LoadingState.LOADING
                val metadata = methodsCall.await()
                // type is non-null here because the when above returns for null.
                _metadata.value = metadata to type!!
                // The metadata is published before the state goes to NONE, so the content is set
                // by the time the state view stops loading.
                _metadataLoadingState.value = LoadingState.NONE
            } catch (t: Throwable) {
                // Only a ClientException supplies its message; any other failure leaves the error
                // text null while the state still becomes ERROR.
                _metadataErrorMessage.value = (t as? ClientException)?.message
                _metadataLoadingState.value = LoadingState.ERROR
            }
        }
    }

    fun processRetry() {
        loadData()
    }

    fun processActionClick() {
        _exit.call()
    }
}

/*
 * Loads the confirmation content once when the view model is created, and exposes it with a
 * loading state and error message through LiveData. Retry runs the same load again. A button click
 * logs an analytics event and emits a close event with the proceed flag for the fragment to act
 * on.
 */
package ru.drarerex.expiring_bonuses.ui.confirmation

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
import ru.drarerex.core.model.network.ExpiringBonusesConfirmation
import ru.drarerex.core.repositories.IExpiringBonusesRepository

class ConfirmationViewModel(
    private val expiringBonusesRepository: IExpiringBonusesRepository,
    private val analyticsManager: IAnalyticsManager
) : ViewModel() {

    private val _metadataLoadingState = MutableLiveData<LoadingState>()
    val metadataLoadingState: LiveData<LoadingState>
        get() = _metadataLoadingState

    private val _metadataErrorMessage = MutableLiveData<String?>()
    val metadataErrorMessage: LiveData<String?>
        get() = _metadataErrorMessage

    private val _metadata = MutableLiveData<ExpiringBonusesConfirmation>()
    val metadata: LiveData<ExpiringBonusesConfirmation>
        get() = _metadata

    private val _closeResultEvent = SingleLiveEvent<Boolean>()
    val closeResultEvent: LiveData<Boolean>
        get() = _closeResultEvent

    /**
     * Loading starts before any view observes. Because LiveData keeps its last value, the fragment
     * still receives the result when it subscribes later.
     */
    init {
        loadData()
    }

    fun log() {
        analyticsManager.logEvent(
            "open",
            "modal",
            "expire_bonuses_off"
        )
    }

    private fun loadData() {
        // viewModelScope runs on the main thread, so assigning .value directly is allowed in this
        // coroutine.
        viewModelScope.launch {
            try {
                _metadataLoadingState.value = LoadingState.LOADING

                // await suspends until the Rx source emits. Any error it signals is thrown into
                // the catch below.
                _metadata.value = expiringBonusesRepository.expiringBonusesConfirmation().await()

                _metadataLoadingState.value = LoadingState.NONE
            } catch (t: Throwable) {
                // Only a ClientException supplies a message. For any other failure the error text
                // is null.
                _metadataErrorMessage.value = (t as? ClientException)?.message
                _metadataLoadingState.value = LoadingState.ERROR
            }
        }
    }

    fun processButtonClick(proceed: Boolean) {
        // The third label is "turn_off" when proceeding and "close" otherwise, both reported under
        // the expire_bonuses_off screen.
        analyticsManager.logEvent(
            "click",
            "button",
            if (proceed) "turn_off" else "close",
            screen = "expire_bonuses_off"
        )

        _closeResultEvent.value = proceed
    }

    fun processRetryClick() {
        loadData()
    }
}

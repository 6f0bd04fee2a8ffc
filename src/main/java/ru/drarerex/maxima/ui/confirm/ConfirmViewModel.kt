/*
 * Backs a confirmation screen with two independent flows, each with its own loading state. One
 * flow loads confirmation metadata from the services repository when the ViewModel is created, and
 * again on retry. The other runs the service request when the action button is pressed. Repository
 * calls return Rx values that are awaited inside viewModelScope coroutines. Results are written to
 * LiveData, and one-shot navigation and error messages go through SingleLiveEvent so they are
 * delivered once rather than replayed. A failed action never touches the loaded metadata or its
 * state.
 */
package ru.drarerex.maxima.ui.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.InformationResult
import ru.drarerex.core.model.network.MaximaConfirmation
import ru.drarerex.core.repositories.IServicesRepository
import ru.drarerex.maxima.ui.information.InformationFragment
import ru.drarerex.maxima.ui.model.MaximaNavigationAction

class ConfirmViewModel(
    private val servicesRepository: IServicesRepository
) : ViewModel() {

    private val _metadataLoadingState = MutableLiveData<LoadingState>()
    val metadataLoadingState: LiveData<LoadingState> = _metadataLoadingState

    private val _metadataErrorMessage = MutableLiveData<String?>()
    val metadataErrorMessage: LiveData<String?> = _metadataErrorMessage

    private val _actionLoadingState = MutableLiveData<LoadingState>()
    val actionLoadingState: LiveData<LoadingState> = _actionLoadingState

    private val _metadata = MutableLiveData<MaximaConfirmation>()
    val metadata: LiveData<MaximaConfirmation> = _metadata

    private val _makeNavigationActionEvent = SingleLiveEvent<MaximaNavigationAction>()
    val makeNavigationActionEvent: LiveData<MaximaNavigationAction> = _makeNavigationActionEvent

    private val _processErrorEvent = SingleLiveEvent<String>()
    val processErrorEvent: LiveData<String> = _processErrorEvent

    fun processActionButtonClick() {
        // LOADING is set synchronously, before the coroutine starts, so the UI reflects the press
        // even before the request suspends.
        _actionLoadingState.value = LoadingState.LOADING

        viewModelScope.launch {
            try {
                val result = servicesRepository.processWifiService()
                val information = result.await()
                // The navigation event is sent before the state returns to NONE. Any throw in this
                // block, including from building the fragment, goes to handleError instead.
                _makeNavigationActionEvent.value = MaximaNavigationAction.PushFragment(
                    InformationFragment.newInstance(information.information)
                )
                _actionLoadingState.value = LoadingState.NONE
            } catch (ex: Throwable) {
                handleError(ex)
            }
        }
    }

    /**
     * Retry only reloads the metadata. A failed action is repeated by pressing the action button
     * again.
     */
    fun processRetryClick() {
        loadData()
    }

    private fun handleError(ex: Throwable) {
        // The action state becomes ERROR in every case, even when the error still leads to the
        // information screen below.
        _actionLoadingState.value = LoadingState.ERROR

        when (ex) {
            is ClientException -> {
                // A ClientException may carry a response body. If that body yields an
                // InformationResult with non-null information, the user is taken to that
                // information instead of seeing an error message.
                val information = ex.getResponse<InformationResult>()?.information
                if (information != null) {
                    _makeNavigationActionEvent.value = MaximaNavigationAction.PushFragment(
                        InformationFragment.newInstance(information)
                    )
                }

                // For a client error exactly one of the two events fires: navigation when
                // information exists, the error message otherwise.
                if (information == null) {
                    _processErrorEvent.value = ex.message
                }
            }
            else -> {
                _processErrorEvent.value = ex.message
            }
        }
    }

    /**
     * This block must stay below the LiveData fields. Kotlin runs initializers in declaration
     * order, so moving it above them would let loadData write to fields that are still null.
     */
    init {
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            try {
                _metadataLoadingState.value = LoadingState.LOADING

                val result = servicesRepository.getWifiConfirmation()
                val confirmation = result.await()
                _metadata.value = confirmation

                _metadataLoadingState.value = LoadingState.NONE
            } catch (ex: Throwable) {
                // On failure the last loaded metadata is kept, the error message is published (null,
                // the generic text, for non-client errors) and the state turns to ERROR.
                _metadataErrorMessage.value = (ex as? ClientException)?.message
                _metadataLoadingState.value = LoadingState.ERROR
            }
        }
    }

}

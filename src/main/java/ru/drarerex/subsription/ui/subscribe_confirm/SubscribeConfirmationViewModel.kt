/*
 * Holds the state behind the confirmation sheet: the shown metadata, the loading state of the
 * change-default request, and two event streams. The model passed at construction is published
 * once in init. A card tap calls the repository, writes the returned methods into that model and
 * re-emits it together with a payment event. The action click only fires the confirm event and
 * makes no request.
 */
package ru.drarerex.subsription.ui.subscribe_confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.SubscriptionPaymentMethod
import ru.drarerex.core.model.network.SubscriptionStartPaymentMethods
import ru.drarerex.core.repositories.ISubscriptionRepository

class SubscribeConfirmationViewModel(
    private val modal: SubscriptionStartPaymentMethods?,
    private val subscriptionRepository: ISubscriptionRepository
) : ViewModel() {

    private val _metadata = MutableLiveData<SubscriptionStartPaymentMethods>()
    val metadata: LiveData<SubscriptionStartPaymentMethods> = _metadata

    private val _actionLoadingState = MutableLiveData<LoadingState>()
    val actionLoadingState: LiveData<LoadingState> = _actionLoadingState

    private val _resultPaymentEvent = SingleLiveEvent<List<SubscriptionPaymentMethod>>()
    val resultPaymentEvent: LiveData<List<SubscriptionPaymentMethod>> = _resultPaymentEvent

    private val _resultConfirmEvent = SingleLiveEvent<Void>()
    val resultConfirmEvent: LiveData<Void> = _resultConfirmEvent

    private fun setCardDefault(id: Long) {
        viewModelScope.launch {
            try {
                _actionLoadingState.value = LoadingState.LOADING
                // await suspends on the repository's Rx source. Any failure lands in the catch,
                // which sets ERROR and leaves metadata and the model unchanged.
                val result = subscriptionRepository.changeDefaultPayment(id).await()
                // The model object is updated in place and then re-emitted to redraw the list.
                // When modal is null, metadata stays unset but the payment event still fires.
                modal?.methods = result.methods
                modal?.let { _metadata.value = it }
                _resultPaymentEvent.value = result.methods
                _actionLoadingState.value = LoadingState.NONE
            } catch (e: Throwable) {
                _actionLoadingState.value = LoadingState.ERROR
            }
        }
    }

    init {
        // With a null modal, metadata never emits, so the sheet keeps its layout defaults.
        if (modal != null) {
            _metadata.value = modal
        }
    }

    fun processActionClick() {
        _resultConfirmEvent.call()
    }

    fun processCardClick(item: SubscriptionPaymentMethod) {
        // A card that is already the default needs no request
        if (item.isDefault != true) {
            // An item without an id is silently ignored.
            val id = item.id
            if (id != null) {
                setCardDefault(id)
            }
        }
    }
}

/*
 * Keeps the confirmation model across configuration changes and turns button clicks into a close
 * result. metadata is set once at construction, and processButtonClick posts to closeResultEvent.
 */
package ru.drarerex.subsription.ui.cancel_confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.SubscriptionCancelConfirmation

class CancelConfirmViewModel(
    cancelConfirm: SubscriptionCancelConfirmation
) : ViewModel() {
    val metadata: LiveData<SubscriptionCancelConfirmation> get() = _metadata
    val closeResultEvent: LiveData<Boolean> get() = _closeResultEvent

    private val _metadata = MutableLiveData<SubscriptionCancelConfirmation>()
    private val _closeResultEvent = SingleLiveEvent<Boolean>()

    init {
        _metadata.value = cancelConfirm
    }

    fun processButtonClick(proceed: Boolean?) {
        // A button's proceed of null or false becomes false, so only true is passed on as true.
        _closeResultEvent.value = proceed == true
    }
}

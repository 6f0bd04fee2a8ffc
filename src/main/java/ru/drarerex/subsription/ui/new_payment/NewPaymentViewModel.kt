/*
 * Keeps the modal given at construction in LiveData for the dialog to render. It also turns button
 * clicks into a close event that carries the chosen payment method id.
 */
package ru.drarerex.subsription.ui.new_payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.SubscriptionResultModal

internal class NewPaymentViewModel(metadata: SubscriptionResultModal) : ViewModel() {

    private val _metadata = MutableLiveData<SubscriptionResultModal>()
    val metadata: LiveData<SubscriptionResultModal> get() = _metadata

    private val _closeResultEvent = SingleLiveEvent<Long?>()
    val closeResultEvent: LiveData<Long?> get() = _closeResultEvent

    init {
        _metadata.value = metadata
    }

    fun processButtonClick(paymentMethodId: Long?) {
        // Uses setValue, so this must run on the main thread, as the click listener does.
        _closeResultEvent.value = paymentMethodId
    }

}

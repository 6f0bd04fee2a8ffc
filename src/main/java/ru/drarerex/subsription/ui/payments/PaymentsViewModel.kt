/*
 * Drives a payment-methods screen. It loads the saved methods when created and publishes them,
 * together with the current manage or delete mode, as one pair. Card taps become a delete
 * confirmation, a default-card switch or a new payment. Adding a payment stores the returned
 * payment id and emits the yookassa value. When the payment screen later returns RESULT_OK, the
 * list is reloaded and the result is fetched with that id. The mode, the last loaded data and the
 * pending id live in private fields, and one-off UI reactions go through single-fire events.
 */
package ru.drarerex.subsription.ui.payments

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.Information
import ru.drarerex.core.model.network.PaymentsManagement
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.SubscriptionInformations
import ru.drarerex.core.model.network.SubscriptionPaymentMethod
import ru.drarerex.core.model.network.SubscriptionPaymentMethodsModal
import ru.drarerex.core.model.network.SubscriptionResultModal
import ru.drarerex.core.model.network.YooKasssa
import ru.drarerex.core.repositories.ISubscriptionRepository
import ru.drarerex.subsription.ui.information.InformationFragment

class PaymentsViewModel(private val subscriptionRepository: ISubscriptionRepository) : ViewModel() {

    /**
     * Pairs the cached data with the mode. The data half can be null if the mode is toggled before
     * the first load succeeds.
     */
    private val _metadata = MutableLiveData<Pair<SubscriptionPaymentMethodsModal?, PaymentsManagement>>()
    private val _metadataLoadingState = MutableLiveData<LoadingState>()
    private val _metadataErrorMessage = MutableLiveData<String?>()
    private val _actionLoadingState = MutableLiveData<LoadingState>()
    private val _openYooKassa = SingleLiveEvent<YooKasssa?>()
    private val _processErrorEvent = SingleLiveEvent<String?>()
    private val _makeNavigationActionEvent = SingleLiveEvent<MainNavigationAction>()
    /**
     * Emitted by loadResult only when the result response carries no information but does carry a
     * modal.
     */
    private val _openNewPaymentModal = SingleLiveEvent<SubscriptionResultModal>()
    private val _deleteConfirmEvent = SingleLiveEvent<Long>()
    /**
     * Carries the updated methods after a default change or deletion, and null just before a
     * post-payment reload.
     */
    private val _resultPaymentEvent = SingleLiveEvent<List<SubscriptionPaymentMethod>?>()
    private val _maxPaymentsEvent = SingleLiveEvent<ResultModal>()

    /**
     * Toggled by processActionClick. Every emission of _metadata pairs the data with this value.
     */
    private var state = PaymentsManagement.MANAGE
    /**
     * Stays null until loadData succeeds. Until then, the in-place methods updates in
     * setCardDefault and deletePaymentMethod are skipped by the safe call.
     */
    private var paymentMethodsData: SubscriptionPaymentMethodsModal? = null
    /**
     * Written by addNewPayment and read by processResultScreenResult. Without it, a successful
     * return from the payment screen does nothing.
     */
    private var orderId: Long? = null

    val metadata: LiveData<Pair<SubscriptionPaymentMethodsModal?, PaymentsManagement>> = _metadata
    val metadataLoadingState: LiveData<LoadingState> = _metadataLoadingState
    val metadataErrorMessage: LiveData<String?> = _metadataErrorMessage
    val actionLoadingState: LiveData<LoadingState> = _actionLoadingState
    val openYooKassa: LiveData<YooKasssa?> = _openYooKassa
    val processErrorEvent: LiveData<String?> = _processErrorEvent
    val makeNavigationAction: LiveData<MainNavigationAction> = _makeNavigationActionEvent
    val openNewPaymentModal: LiveData<SubscriptionResultModal> = _openNewPaymentModal
    val deleteConfirmEvent: LiveData<Long> = _deleteConfirmEvent
    val resultPaymentEvent: LiveData<List<SubscriptionPaymentMethod>?> = _resultPaymentEvent
    val maxPaymentsEvent: LiveData<ResultModal> = _maxPaymentsEvent

    /**
     * The load starts at creation, and LiveData keeps the last values, so observers that attach
     * later still receive them.
     */
    init {
        loadData()
    }

    /**
     * In delete mode, a deletable value of null counts as deletable. In both modes, a card with a
     * null id is ignored. Otherwise a new-card item starts a payment, a card whose isDefault is
     * true does nothing, and one whose isDefault is null or false becomes the default.
     */
    fun processCardClick(item: SubscriptionPaymentMethod) {
        if (state == PaymentsManagement.DELETE) {
            if (item.deletable != false) item.id?.let {
                _deleteConfirmEvent.value = it
            }
        } else {
            if (item.isNew == true) {
                addNewPayment()
            } else {
                if (item.isDefault != true) item.id?.let { cardId ->
                    setCardDefault(cardId)
                }
            }
        }
    }

    /**
     * Any mode other than MANAGE switches back to MANAGE. The cached data is re-emitted so the
     * list redraws without a network call.
     */
    fun processActionClick() {
        when (state) {
            PaymentsManagement.MANAGE -> {
                state = PaymentsManagement.DELETE
                _metadata.value = Pair(paymentMethodsData, state)
            }
            else -> {
                state = PaymentsManagement.MANAGE
                _metadata.value = Pair(paymentMethodsData, state)
            }
        }
    }

    private fun addNewPayment() {
        viewModelScope.launch {
            try {
                _actionLoadingState.value = LoadingState.LOADING
                // await suspends the coroutine until the Rx source delivers or fails, and a
                // failure lands in the catch below.
                val response = subscriptionRepository.addPayment().await()
                orderId = response.paymentId
                _openYooKassa.value = response.yookassa
                _actionLoadingState.value = LoadingState.NONE
            } catch (t: Throwable) {
                handleError(t)
            }
        }
    }

    /**
     * Precedence runs from the modal, to information (which pushes an InformationFragment), to the
     * client exception's message, and finally to null for other throwables. For example, a
     * ClientException carrying both a modal and information only emits _maxPaymentsEvent.
     */
    private fun handleError(throwable: Throwable) {
        _actionLoadingState.value = LoadingState.ERROR
        var modal: ResultModal? = null
        var information: Information? = null
        if (throwable is ClientException) {
            val errorResponse = throwable.getResponse<SubscriptionInformations>()
            if (errorResponse != null) {
                information = errorResponse.information
            }
            modal = throwable.modal
        }
        if (modal != null) {
            _maxPaymentsEvent.value = modal
        } else if (information != null) {
            _makeNavigationActionEvent.value = MainNavigationAction.PushFragment(InformationFragment.newInstance(information))
        } else if (throwable is ClientException) {
            _processErrorEvent.value = throwable.message
        } else {
            _processErrorEvent.value = null
        }
    }

    /**
     * Reports failures through the metadata state and message, not through handleError, so the
     * action indicators are left untouched.
     */
    private fun loadData() {
        viewModelScope.launch {
            try {
                _metadataLoadingState.value = LoadingState.LOADING
                paymentMethodsData = subscriptionRepository.paymentMethods().await()
                _metadata.value = Pair(paymentMethodsData, state)
                _metadataLoadingState.value = LoadingState.NONE
            } catch (t: Throwable) {
                _metadataErrorMessage.value = if (t is ClientException) t.message else null
                _metadataLoadingState.value = LoadingState.ERROR
            }
        }
    }

    /**
     * Any failure is dropped silently, and no loading state is changed.
     */
    private fun loadResult(id: Long) {
        viewModelScope.launch {
            try {
                val response = subscriptionRepository.paymentResult(id).await()
                val information = response.information
                if (information != null) {
                    _makeNavigationActionEvent.value = MainNavigationAction.PushFragment(InformationFragment.newInstance(information))
                } else {
                    response.modal?.let { _openNewPaymentModal.value = it }
                }
            } catch (t: Throwable) {
                return@launch
            }
        }
    }

    /**
     * On success the cache is updated in place and the new list is emitted both inside the
     * metadata pair and on its own. A failure sets ERROR with no message.
     */
    private fun setCardDefault(id: Long) {
        viewModelScope.launch {
            try {
                _actionLoadingState.value = LoadingState.LOADING
                val response = subscriptionRepository.changeDefaultPayment(id).await()
                paymentMethodsData?.methods = response.methods
                _metadata.value = Pair(paymentMethodsData, state)
                _resultPaymentEvent.value = response.methods
                _actionLoadingState.value = LoadingState.NONE
            } catch (t: Throwable) {
                _actionLoadingState.value = LoadingState.ERROR
            }
        }
    }

    /**
     * Only the "new_payment" key is handled. For example, a bundle without "id" yields -1 from
     * getLong, which maps to null, so no request is made.
     */
    fun processDialogResult(requestKey: String, data: Bundle) {
        when (requestKey) {
            "new_payment" -> {
                // -1 marks a missing card id
                val cardId = data.getLong("id", -1).let { if (it == -1L) null else it }
                cardId?.let { setCardDefault(it) }
            }
        }
    }

    /**
     * A cancelled result, or a missing orderId, leaves everything unchanged. Otherwise the reload
     * and the result fetch run as separate coroutines, so either may finish first.
     */
    fun processResultScreenResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            orderId?.let {
                loadData()
                _resultPaymentEvent.value = null
                loadResult(it)
            }
        }
    }

    /**
     * Follows the same update-and-emit pattern as setCardDefault, but calls the deletion endpoint.
     */
    fun deletePaymentMethod(id: Long) {
        viewModelScope.launch {
            try {
                _actionLoadingState.value = LoadingState.LOADING
                val response = subscriptionRepository.deletePaymentMethod(id).await()
                paymentMethodsData?.methods = response.methods
                _metadata.value = Pair(paymentMethodsData, state)
                _resultPaymentEvent.value = response.methods
                _actionLoadingState.value = LoadingState.NONE
            } catch (t: Throwable) {
                _actionLoadingState.value = LoadingState.ERROR
            }
        }
    }
}

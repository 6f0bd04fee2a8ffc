/*
 * Backs a payment-method picker for one Troika card. On creation it loads the card's payment
 * methods from the repository and publishes them, together with the current mode and the prefix,
 * as a single Triple on metadata. In manage mode, a card click makes a saved method the default,
 * returns a new-method choice through resultPaymentEvent and exit, or shows a limit alert. In
 * delete mode, a click asks the view to confirm, and the view then calls deletePaymentMethod.
 * paymentMethodsData and state are the shared state rebuilt into every metadata emission, and each
 * network call reports progress through its own loading state.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish.payments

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
import ru.drarerex.core.model.network.PaymentsManagement
import ru.drarerex.core.model.network.TroikaReplenishPaymentMethod
import ru.drarerex.core.model.network.TroikaReplenishPaymentMethodAlert
import ru.drarerex.core.model.network.TroikaReplenishPaymentMethodType
import ru.drarerex.core.model.network.TroikaReplenishPaymentMethods
import ru.drarerex.core.repositories.ITroikaRepository

class PaymentsViewModel(
    private val troikaNumber: String,
    private val prefix: String,
    private val troikaRepository: ITroikaRepository,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel() {
    /**
     * The Triple holds the methods (null until a load succeeds), the mode and the prefix. It is
     * re-emitted after every change so observers redraw from one value.
     */
    private val _metadata = MutableLiveData<Triple<TroikaReplenishPaymentMethods?, PaymentsManagement, String?>>()
    val metadata: LiveData<Triple<TroikaReplenishPaymentMethods?, PaymentsManagement, String?>> = _metadata

    private val _metadataLoadingState = MutableLiveData<LoadingState>()
    val metadataLoadingState: LiveData<LoadingState> = _metadataLoadingState

    private val _metadataErrorMessage = MutableLiveData<String?>()
    val metadataErrorMessage: LiveData<String?> = _metadataErrorMessage

    private val _actionLoadingState = MutableLiveData<LoadingState>()
    val actionLoadingState: LiveData<LoadingState> = _actionLoadingState

    private val _deleteConfirmEvent = SingleLiveEvent<String?>()
    val deleteConfirmEvent: LiveData<String?> = _deleteConfirmEvent

    private val _resultPaymentEvent = SingleLiveEvent<TroikaReplenishPaymentMethod?>()
    val resultPaymentEvent: LiveData<TroikaReplenishPaymentMethod?> = _resultPaymentEvent

    private val _maxPaymentsEvent = SingleLiveEvent<TroikaReplenishPaymentMethodAlert?>()
    val maxPaymentsEvent: LiveData<TroikaReplenishPaymentMethodAlert?> = _maxPaymentsEvent

    private val _exit = SingleLiveEvent<Unit>()
    val exit: LiveData<Unit> = _exit

    /**
     * Cache of the last successful load. Default changes and deletes overwrite its elements in
     * place, so it stays null if loadData failed.
     */
    private var paymentMethodsData: TroikaReplenishPaymentMethods? = null

    /**
     * Starts in MANAGE, and only processActionClick switches it.
     */
    private var state = PaymentsManagement.MANAGE

    init {
        loadData()
    }

    /**
     * Runs once from init. Only a ClientException message reaches metadataErrorMessage; any other
     * failure publishes null alongside the ERROR state.
     */
    private fun loadData() {
        viewModelScope.launch {
            try {
                _metadataLoadingState.value = LoadingState.LOADING
                paymentMethodsData = troikaRepository
                    .getTroikaReplenishUniversalPaymentMethods(troikaNumber)
                    .await()
                _metadata.value = Triple(paymentMethodsData, state, prefix)
                _metadataLoadingState.value = LoadingState.NONE
            } catch (e: Throwable) {
                val errorMessage = if (e is ClientException)
                    e.message
                else
                    null
                _metadataErrorMessage.value = errorMessage
                _metadataLoadingState.value = LoadingState.ERROR
            }
        }
    }

    /**
     * The server answers with the updated list, and the result event carries whichever method it
     * flags as default, or null if none is flagged. exit fires before the loading state returns to
     * NONE, while a failure only sets ERROR and does not exit.
     */
    private fun setCardDefault(method: TroikaReplenishPaymentMethod) {
        viewModelScope.launch {
            try {
                _actionLoadingState.value = LoadingState.LOADING
                val data = troikaRepository
                    .setTroikaReplenishUniversalPaymentMethodDefault(method.id.orEmpty(), method.provider.orEmpty())
                    .await()
                // If the initial load never succeeded, the safe call skips this assignment and
                // metadata is emitted with a null method list.
                paymentMethodsData?.elements = data.paymentMethods
                _metadata.value = Triple(paymentMethodsData, state, prefix)
                _resultPaymentEvent.value = data.paymentMethods?.firstOrNull { it.isDefault == true }
                _exit.call()
                _actionLoadingState.value = LoadingState.NONE
            } catch (e: Throwable) {
                _actionLoadingState.value = LoadingState.ERROR
            }
        }
    }

    /**
     * The id is matched against the cached list. If nothing is loaded or no method matches, the
     * function returns without a request or any state change. A null id matches only a cached
     * method whose id is also null.
     */
    fun deletePaymentMethod(id: String?) {
        val currentPaymentMethods = paymentMethodsData
            ?.elements
            ?: return
        val deletedMethod = currentPaymentMethods.firstOrNull { it.id == id } ?: return
        viewModelScope.launch {
            try {
                _actionLoadingState.value = LoadingState.LOADING
                val data = troikaRepository
                    .deleteTroikaReplenishUniversalPaymentMethod(
                        deletedMethod.id.orEmpty(),
                        deletedMethod.provider.orEmpty(),
                    )
                    .await()
                // The server's list replaces the cached one, so the remaining methods come from
                // the response rather than from a local removal.
                paymentMethodsData?.elements = data.paymentMethods
                _metadata.value = Triple(paymentMethodsData, state, prefix)
                // Without a default method, a deleted new bank card falls back to the first remaining method
                _resultPaymentEvent.value =
                    data.paymentMethods
                        ?.firstOrNull { it.isDefault == true }
                        ?: if (deletedMethod.type == TroikaReplenishPaymentMethodType.NEW_BANK_CARD) {
                            data.paymentMethods?.firstOrNull()
                        } else {
                            null
                        }
                _actionLoadingState.value = LoadingState.NONE
            } catch (e: Throwable) {
                _actionLoadingState.value = LoadingState.ERROR
            }
        }
    }

    /**
     * Records that the payment method modal was opened. The view must call this itself, because
     * nothing here does.
     */
    fun log() {
        analyticsManager.logEvent(
            action = "open",
            category = "modal",
            label = "payment_method",
        )
    }

    /**
     * The label reflects the mode before the toggle: MANAGE logs "change" and DELETE logs "done".
     */
    fun processActionClick() {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = if (state == PaymentsManagement.MANAGE) {
                "change"
            } else {
                "done"
            },
            screen = "payment_method",
        )

        state = if (state == PaymentsManagement.MANAGE) {
            PaymentsManagement.DELETE
        } else {
            PaymentsManagement.MANAGE
        }
        // Re-emitting lets the view switch between manage and delete layouts without another
        // request.
        _metadata.value = Triple(paymentMethodsData, state, prefix)
    }

    fun processCardClick(paymentMethod: TroikaReplenishPaymentMethod) {
        // Disabled methods are ignored in both modes. A null disabled flag counts as enabled.
        if (paymentMethod.disabled == true) {
            return
        }

        when (state) {
            PaymentsManagement.DELETE -> {
                // A method without an id cannot be deleted, and the click is dropped before
                // anything is logged.
                val id = paymentMethod.id ?: return
                analyticsManager.logEvent(
                    action = "click",
                    category = "button",
                    label = "delete",
                    value = paymentMethod.id.toString(),
                    screen = "payment_method",
                )

                // The view confirms this id and passes it back to deletePaymentMethod.
                _deleteConfirmEvent.value = id
            }

            PaymentsManagement.MANAGE -> {
                analyticsManager.logEvent(
                    action = "click",
                    category = "button",
                    label = "method",
                    value = paymentMethod.type?.value,
                    screen = "payment_method",
                )

                // Saved methods, which have an id, go to the server to become the default. Methods
                // without an id are resolved locally.
                if (paymentMethod.id != null) {
                    setCardDefault(paymentMethod)
                } else if (
                    paymentMethod.type == TroikaReplenishPaymentMethodType.NEW_BANK_CARD
                    || paymentMethod.type == TroikaReplenishPaymentMethodType.NEW_SBER_PAY
                    || paymentMethod.type == TroikaReplenishPaymentMethodType.NEW_SBP
                ) {
                    // When the method carries an alert, the alert is shown instead of selecting
                    // the method, and the screen stays open.
                    if (paymentMethod.alert != null) {
                        _maxPaymentsEvent.value = paymentMethod.alert
                    } else {
                        _resultPaymentEvent.value = paymentMethod
                        _exit.call()
                    }
                } else {
                    // Any other id-less type is returned to the caller unchanged, and the screen
                    // closes.
                    _resultPaymentEvent.value = paymentMethod
                    _exit.call()
                }
            }
        }
    }
}

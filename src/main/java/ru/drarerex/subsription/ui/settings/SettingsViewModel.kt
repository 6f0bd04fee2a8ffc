/*
 * Drives a subscription settings screen: it loads the subscription management data and a paged
 * payment history from the repository, turning each Rx call into a suspend call with await inside
 * viewModelScope. Results land in LiveData, while navigation and dialogs are requested through
 * SingleLiveEvent fields the UI observes. The public process* methods are the UI's entry points:
 * they choose a repository call from the current metadata or a dialog result key, then update the
 * state. Some calls must come in order: orderId is set by adding a payment or starting a
 * subscription before an activity result can load that payment's result, and the cancel form can
 * only open after cancelConfirmation has stored a response.
 */
package ru.drarerex.subsription.ui.settings

import kotlinx.coroutines.rx3.await
import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.SingleLiveEvent
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.SubscriptionButtonType
import ru.drarerex.core.model.network.SubscriptionCancel
import ru.drarerex.core.model.network.SubscriptionCancelConfirmation
import ru.drarerex.core.model.network.SubscriptionCancelForm
import ru.drarerex.core.model.network.SubscriptionInformations
import ru.drarerex.core.model.network.SubscriptionManagement
import ru.drarerex.core.model.network.SubscriptionPaymentHistory
import ru.drarerex.core.model.network.SubscriptionPaymentMethod
import ru.drarerex.core.model.network.SubscriptionResultModal
import ru.drarerex.core.model.network.SubscriptionStartPaymentMethods
import ru.drarerex.core.model.network.YooKasssa
import ru.drarerex.core.repositories.ISubscriptionRepository
import ru.drarerex.subsription.model.ManagementNavigationAction
import ru.drarerex.subsription.ui.information.InformationFragment

internal class SettingsViewModel(
    private val subscriptionRepository: ISubscriptionRepository,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel() {

    private val _metadata = MutableLiveData<SubscriptionManagement?>()
    private val _paymentsMetadata = MutableLiveData<List<SubscriptionPaymentMethod>>()
    private val _operations = MutableLiveData<List<SubscriptionPaymentHistory>>()
    private val _metadataLoadingState = MutableLiveData<LoadingState>()
    private val _metadataErrorMessage = MutableLiveData<String?>()
    private val _actionLoadingState = MutableLiveData<LoadingState>()
    /**
     * These fields are set from coroutines or dialog results to ask the UI to navigate, open a
     * browser flow or show a modal.
     */
    private val _makeNavigationActionEvent = SingleLiveEvent<ManagementNavigationAction?>()
    private val _openRegulationsEvent = SingleLiveEvent<String>()
    private val _processErrorEvent = SingleLiveEvent<String?>()
    private val _openYooKassa = SingleLiveEvent<YooKasssa?>()
    private val _openNewPaymentModal = SingleLiveEvent<SubscriptionResultModal?>()
    private val _openCancelConfirm = SingleLiveEvent<SubscriptionCancelConfirmation?>()
    private val _openCancelForm = SingleLiveEvent<SubscriptionCancelForm?>()
    /**
     * Carries no payload and is fired through call().
     */
    private val _openPaymentsModal = SingleLiveEvent<Void?>()
    private val _maxPaymentsEvent = SingleLiveEvent<ResultModal?>()
    private val _openSubscribeConfirmationModal = SingleLiveEvent<SubscriptionStartPaymentMethods?>()


    val metadata: LiveData<SubscriptionManagement?> get() = _metadata
    val paymentsMetadata: LiveData<List<SubscriptionPaymentMethod>> get() = _paymentsMetadata
    val openRegulations: LiveData<String> get() = _openRegulationsEvent
    val processErrorEvent: LiveData<String?> get() = _processErrorEvent

    val operations: LiveData<List<SubscriptionPaymentHistory>> get() = _operations
    val makeNavigationActionEvent: LiveData<ManagementNavigationAction?> get() = _makeNavigationActionEvent
    val metadataErrorMessage: LiveData<String?> get() = _metadataErrorMessage

    val metadataLoadingState: LiveData<LoadingState> get() = _metadataLoadingState
    val actionLoadingState: LiveData<LoadingState> get() = _actionLoadingState

    val openYooKassa: LiveData<YooKasssa?> get() = _openYooKassa
    val openPaymentsModal: LiveData<Void?> get() = _openPaymentsModal
    val openCancelForm: LiveData<SubscriptionCancelForm?> get() = _openCancelForm
    val openCancelConfirm: LiveData<SubscriptionCancelConfirmation?> get() = _openCancelConfirm
    val openNewPaymentModal: LiveData<SubscriptionResultModal?> get() = _openNewPaymentModal
    val openSubscribeConfirmationModal: LiveData<SubscriptionStartPaymentMethods?> get() = _openSubscribeConfirmationModal
    val maxPaymentsEvent: LiveData<ResultModal?> get() = _maxPaymentsEvent

    /**
     * Working copy of payment methods, sent to the UI as the same list object; it is replaced by
     * changeMainPayment or a "payments" dialog result, and only refilled from settings when empty.
     */
    private var payments: MutableList<SubscriptionPaymentMethod> = mutableListOf()

    /**
     * History rows from every page loaded so far; _operations always gets this same list, so each
     * page is appended rather than replaced.
     */
    private val items = mutableListOf<SubscriptionPaymentHistory>()

    /**
     * Payment id from the last addPayment or startSubscription response that opened a payment
     * flow; processResultScreenResult needs it to ask for that payment's outcome.
     */
    private var orderId: Long? = null
    private var lastElementId: Long? = null

    /**
     * Stays null until the first history page arrives, so processLoadMore does not page before
     * then.
     */
    private var hasMore: Boolean? = null

    /**
     * Blocks overlapping history requests; both the success and the error branch reset it, so a
     * failed page can be requested again.
     */
    private var isLoading = false

    /**
     * Both loads start at once and report through separate loading states, so settings and history
     * can fail on their own.
     */
    init {
        loadData()
        loadPayments()
    }

    /**
     * With isReload the payment list is emptied first so the isEmpty check below refills it from
     * the server; without it, a list changed locally is kept.
     */
    private fun loadData(isReload: Boolean = false) {
        if (isReload) {
            payments.clear()
            _paymentsMetadata.value = payments
        }
        viewModelScope.launch {
            try {
                _metadataLoadingState.value = LoadingState.LOADING
                val metadata = subscriptionRepository.settings().await()
                // For example, after changeMainPayment has filled payments, a later plain loadData
                // updates metadata but leaves that list as it is.
                if (payments.isEmpty()) payments.addAll(metadata?.paymentMethods?.elements ?: listOf())
                _metadata.value = metadata
                _paymentsMetadata.value = payments
                _metadataLoadingState.value = LoadingState.NONE
            } catch (e: Throwable) {
                // Only a ClientException message is shown to the user; any other failure leaves a
                // null message with the ERROR state.
                _metadataErrorMessage.value = if (e is ClientException) e.message else null
                _metadataLoadingState.value = LoadingState.ERROR
            }
        }
    }

    /**
     * Opens the YooKassa flow for a new card and remembers its paymentId so the result screen can
     * later check it.
     */
    private fun addNewPayment() {
        viewModelScope.launch {
            try {
                _actionLoadingState.value = LoadingState.LOADING
                val informations = subscriptionRepository.addPayment().await()
                orderId = informations.paymentId
                val yookassa = informations.yookassa
                _openYooKassa.value = yookassa
                _actionLoadingState.value = LoadingState.NONE
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    /**
     * Failures are swallowed, so the old list stays; a null methods field in the response clears
     * the list.
     */
    private fun changeMainPayment(paymentMethodId: Long) {
        viewModelScope.launch {
            try {
                val informations = subscriptionRepository.changeDefaultPayment(paymentMethodId).await()
                payments = informations.methods?.toMutableList() ?: mutableListOf()
                _paymentsMetadata.value = payments
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * Keeps the whole response, not just the confirmation, because its form is read later when the
     * "cancel_confirm" dialog returns proceed.
     */
    private fun cancelConfirmation() {
        viewModelScope.launch {
            try {
                _actionLoadingState.value = LoadingState.LOADING
                val informations = subscriptionRepository.cancelConfirmation().await()
                // Assigns the property declared below, which has the same name as this method.
                cancelConfirmation = informations
                _openCancelConfirm.value = cancelConfirmation?.confirmation
                _actionLoadingState.value = LoadingState.NONE
            } catch (e: Throwable) {
                _actionLoadingState.value = LoadingState.ERROR
            }
        }
    }

    private var cancelConfirmation: SubscriptionCancel? = null

    /**
     * If the response has no information, the coroutine returns and nothing happens; errors are
     * ignored too.
     */
    private fun cancelSubscription(choiceIds: String?) {
        viewModelScope.launch {
            try {
                val information = subscriptionRepository.cancelSubscription(choiceIds).await()
                _makeNavigationActionEvent.value = ManagementNavigationAction.PushFragment(InformationFragment.newInstance(information.information ?: return@launch))
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * Pages the history with lastElementId as the cursor; a reload clears the rows and the cursor
     * so the request starts from the first page.
     */
    private fun loadPayments(isReload: Boolean = false) {
        if (isLoading) return
        isLoading = true
        if (isReload) {
            items.clear()
            lastElementId = null
            _operations.value = items
        }
        viewModelScope.launch {
            try {
                _actionLoadingState.value = LoadingState.LOADING
                // A null cursor asks for the first page.
                val response = subscriptionRepository.payments(lastElementId).await()
                items.addAll(response.elements)
                // The cursor is taken from the accumulated list, not from the response: if rows
                // 10, 11 and 12 are loaded, the next call passes 12; an empty first page leaves it
                // null, which stops processLoadMore.
                val element = items.lastOrNull()
                lastElementId = element?.id
                hasMore = response.hasMore
                _operations.value = items
                _actionLoadingState.value = LoadingState.NONE
                isLoading = false
            } catch (e: Throwable) {
                _actionLoadingState.value = LoadingState.ERROR
                isLoading = false
            }
        }
    }

    /**
     * Shows the payment outcome; information takes priority over modal, and if both are null or
     * the call fails nothing is shown.
     */
    private fun loadResult(id: Long) {
        viewModelScope.launch {
            try {
                val informations = subscriptionRepository.paymentResult(id).await()
                val information = informations.information
                val modal = informations.modal
                if (information != null) {
                    _makeNavigationActionEvent.value = ManagementNavigationAction.PushFragment(information.let { information -> InformationFragment.newInstance(information) })
                } else if (modal != null) {
                    _openNewPaymentModal.value = modal
                }
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * confirmed is false from the button and true after the "payments_confirmation" dialog. The
     * response is checked in order: confirmation modal, then information (with a settings reload),
     * then a YooKassa flow.
     */
    private fun startSubscription(confirmed: Boolean? = false) {
        viewModelScope.launch {
            try {
                _actionLoadingState.value = LoadingState.LOADING
                val informations = subscriptionRepository.startSubscription(confirmed).await()
                val confirmation = informations.paymentMethods
                val information = informations.information
                val yookasaa = informations.yookassa
                if (confirmation != null) {
                    _openSubscribeConfirmationModal.value = confirmation
                } else if (information != null) {
                    loadData()
                    _makeNavigationActionEvent.value = ManagementNavigationAction.PushFragment(information.let { information -> InformationFragment.newInstance(information) })
                } else if (yookasaa != null) {
                    orderId = informations.paymentId
                    _openYooKassa.value = yookasaa
                }
                _actionLoadingState.value = LoadingState.NONE
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    /**
     * Picks the error presentation in priority order: a modal from the exception, then an
     * information screen parsed from the error response, then the ClientException message, else a
     * null message for a generic error.
     */
    private fun handleError(throwable: Throwable) {
        _actionLoadingState.value = LoadingState.ERROR
        val exception = if (throwable is ClientException) throwable else null
        val informations = exception?.getResponse<SubscriptionInformations>()
        val information = informations?.information
        val modalInformation = exception?.modal
        if (modalInformation != null) {
            _maxPaymentsEvent.value = modalInformation
        } else if (information != null) {
            _makeNavigationActionEvent.value = ManagementNavigationAction.PushFragment(information.let { information -> InformationFragment.newInstance(information) })
        } else if (throwable is ClientException) {
            _processErrorEvent.value = throwable.message
        } else {
            _processErrorEvent.value = null
        }
    }

    /**
     * Routes fragment dialog results by request key; unknown keys are ignored.
     */
    fun processDialogResult(requestKey: String, data: Bundle) {
        when (requestKey) {
            "payments" -> {
                // From API 33 (TIRAMISU) the typed getter is used; older versions use the generic
                // one. A missing list becomes empty.
                val methods =
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getParcelableArrayList("payment_methods", SubscriptionPaymentMethod::class.java) else data.getParcelableArrayList<SubscriptionPaymentMethod>("payment_methods"))
                        ?: mutableListOf()
                // An empty list from the dialog causes a full reload, not an empty display.
                if (methods.isEmpty()) {
                    loadData(true)
                    return
                }
                payments = methods.toMutableList()
                _paymentsMetadata.value = payments
            }
            "new_payment" -> {
                // -1 marks a missing id, so no change is requested.
                val orderId = data.getLong("id", -1)
                if (orderId != -1L) {
                    changeMainPayment(orderId)
                }
            }
            "cancel_confirm" -> {
                val proceed = data.getBoolean("proceed")
                if (proceed) {
                    // Sends null if no confirmation response has been stored yet.
                    _openCancelForm.value = cancelConfirmation?.form
                }
            }
            "cancel_form" -> {
                val choices = data.getString("choices_id")
                cancelSubscription(choices)
            }
            "payments_confirmation" -> {
                startSubscription(true)
            }
        }
    }

    /**
     * Only a RESULT_OK return with a known orderId does anything; settings are then reloaded and
     * the payment outcome fetched.
     */
    fun processResultScreenResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val orderId = orderId ?: return
            loadData()
            loadResult(orderId)
        }
    }

    /**
     * The url must have at least two characters, or substring throws; the rest is matched against
     * status link keys, and an unknown key or missing link does nothing.
     */
    fun processLinkClick(url: String) {
        // The link key follows a two-character prefix
        val key = url.substring(2)
        val links = metadata.value?.status?.links ?: return
        val link = links.firstOrNull { link -> link.key == key }
        link?.link?.let { link ->
            _makeNavigationActionEvent.value = ManagementNavigationAction.OpenByLink(link)
        }
    }

    /**
     * A single card marked isNew means there is no card to choose yet, so the add flow starts
     * directly; otherwise the payments modal opens. Nothing happens before metadata loads.
     */
    fun processCardsClick() {
        val cards = metadata.value?.paymentMethods?.elements ?: return
        if (cards.size == 1 && cards.first().isNew == true) {
            addNewPayment()
        } else {
            _openPaymentsModal.call()
        }
    }

    /**
     * The analytics event is logged before the request; any other or null button type does
     * nothing.
     */
    fun processActionButtonClick() {
        when (metadata.value?.button?.type) {
            SubscriptionButtonType.START -> {
                analyticsManager.logEvent(action = "click", category = "button", label = "subscription_buy", screen = "subscription_settings")
                startSubscription()
            }
            SubscriptionButtonType.CANCEL -> {
                analyticsManager.logEvent(action = "click", category = "button", label = "subscription_cancel", screen = "subscription_settings")
                cancelConfirmation()
            }
            else -> {}
        }
    }

    /**
     * Reloads both settings and history from scratch.
     */
    fun processRefresh() {
        loadData(true)
        loadPayments(true)
    }

    /**
     * Does the same full reload as processRefresh.
     */
    fun processRetryClick() {
        loadData(true)
        loadPayments(true)
    }

    /**
     * An initial call does nothing, since init has already loaded the first page; later calls page
     * on only with a cursor and hasMore true.
     */
    fun processLoadMore(isInitial: Boolean) {
        if (!isInitial) {
            if (lastElementId != null && hasMore == true) loadPayments()
            return
        }
    }

    /**
     * Logs the screen-open analytics event; the UI decides when it is called.
     */
    fun log() {
        analyticsManager.logEvent(action = "open", category = "screen", label = "subscription_settings")
    }

}

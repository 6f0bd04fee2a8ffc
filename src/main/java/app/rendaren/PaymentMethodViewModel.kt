/*
 * Drives the payment-method selection screen. Successful session-id results become an ordered list
 * of payment options, which is combined with the merchant name, logo and formatted order amount
 * into one screen state. When the list is empty or holds only the new-card option, no screen state
 * is produced; an error or the add-new-card action is dispatched to the reducer instead. Each user
 * choice stores a payment mode on the session, reports a touch metric and an analytics call, then
 * dispatches the matching PaymentHandle action. Start and stop lifecycle events add view metrics
 * before reaching the base class.
 */
package app.rendaren

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.binding.StatusScreenMarker
import app.config.Feature
import app.ecom.ext.currencySymbol
import app.ecom.ext.formatAmount
import app.ecom.ext.isBindingEnabled
import app.ecom.ext.isNewCardEnabled
import app.ecom.ext.isSbpEnabled
import app.ecom.ext.isSpayEnabled
import app.ecom.ext.longOrZero
import app.ecom.ext.toBindingItem
import app.event.BindingEvent
import app.payment.api.PaymentFlowApi
import app.payment.api.SdkConfigRepository
import app.payment.api.SdkOptionsRepository
import app.payment.api.UiStyleProvider
import ecom.ui.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import analytics2.MetricReporter
import metrics.ApiMethod
import metrics.DeactivateBindingMethod
import metrics.MetricActionType
import metrics.MetricView
import model.paymode.NewCardPayItem
import model.paymode.PayModeItem
import model.paymode.PayModeSPayItem
import model.paymode.PayModeSbpItem
import modern.payments.ecomAndroid.domain.model.feature.EcomFeatureParam
import modern.payments.ecomAndroid.domain.model.OrderInfo
import modern.payments.ecomAndroid.domain.model.response.SessionIdResponseBody
import modern.payments.ecomAndroid.domain.model.response.bindingNotEmpty
import modern.payments.ecomAndroid.domain.model.response.payloadNotEmpty
import modern.payments.ecomandroid.R
import payment.PaymentSession
import payment.handle.PaymentHandle
import payment.result.PaymentError
import payment.result.Result
import payment.state.PaymentState
import store.ActionDispatcher
import paymode.BindingItem
import text.StringResource
import text.StringResourceFormatter

/**
 * configRepository and reducer are also handed to BaseViewModel, so this class and its base share
 * the same dispatcher and configuration.
 */
class PaymentMethodViewModel(
    private val reducer: ActionDispatcher,
    private val configRepository: SdkConfigRepository,
    private val appDataRepository: PaymentSession,
    private val optionsRepository: SdkOptionsRepository,
    private val metricFacade: MetricReporter,
    private val merchantAnalyticRepository: PaymentFlowApi,
    private val uiPreferencesRepository: UiStyleProvider,
) : BaseViewModel<PaymentMethodIntent>(configRepository, reducer) {

    /**
     * Only successful results pass, so loading and error results of the session-id request are
     * dropped and never reach the screen state.
     */
    private val sessionIdFlow: Flow<Result.Success<SessionIdResponseBody>> =
        appDataRepository.observeSessionIdResult()
            .filterIsInstance<Result.Success<SessionIdResponseBody>>()

    /**
     * Emits the order info of each successful result and skips results whose orderInfo is null.
     */
    private val orderInfoFlow: Flow<OrderInfo> = sessionIdFlow.map { result ->
        result.data.orderInfo
    }.filterNotNull()

    /**
     * Emits the built list, or null when there is nothing to choose from. mapLatest cancels a
     * build still running when a newer result arrives, and WhileSubscribed collects the session
     * flow only while there are subscribers.
     */
    private val paymentMethodsFlow: StateFlow<List<PayModeItem>?> = sessionIdFlow.mapLatest { result ->
        val sessionIdResponse = result.data
        sessionIdResponse.buildPaymentMethods().also { list ->
            if (list.isEmpty()) {
                // No option is enabled, so the failure is dispatched as a payment error. The null
                // emitted next is filtered out by screenStateFlow, so the screen is not populated
                // from this result.
                reducer.dispatch(
                    PaymentHandle.HandleException(
                        PaymentState.ErrorState.FailureState.WhilePayment(
                            error = PaymentError.ErrorWithDetails.NoPaymentMethodsAvailable("No payment methods : ${list.size}")
                        )
                    )
                )
                return@mapLatest null
            }

            // A lone new-card option skips the choice. For example, new card on but SPay, bindings
            // and SBP all off gives [NewCardPayItem], so the add-new-card flow is dispatched
            // directly and null is emitted.
            if (list.size == 1 && list.contains(NewCardPayItem)) {
                reducer.dispatch(PaymentHandle.HandleAddNewCard)
                return@mapLatest null
            }

        }
    }.stateIn(viewModelScope,
          SharingStarted.WhileSubscribed(),
        initialValue = null)

    /**
     * Recomputed whenever either source emits, but only after paymentMethodsFlow has produced a
     * non-null list; until then subscribers see the empty default state.
     */
    private val screenStateFlow:StateFlow<PaymentMethodScreenState> = combine(
        paymentMethodsFlow.filterNotNull(),
        sessionIdFlow.filterNotNull(),
    ) { paymentMethods, sessionIdResult ->
        val orderInfo = sessionIdResult.data.orderInfo
        // A missing merchant name becomes an empty string rather than null.
        val merchantName = orderInfo?.merchantInfo?.merchantName ?: ""
        // An icon from the UI style preferences wins over the logo URL sent in the order info.
        val merchantIcon = uiPreferencesRepository.getColorPreferences()?.merchantIcon
            ?: orderInfo?.merchantInfo?.merchantLogoUrl
        // A null currency gives an empty symbol. The amount goes through longOrZero() and
        // formatAmount() before both are filled into the currency pattern.
        val orderAmount = with(orderInfo?.orderAmount) {
            val currency = this?.currency?.let {
                it.currencySymbol()
            }.orEmpty()
            StringResourceFormatter.format(
                R.string.ecom_currency_pattern,
                this?.amount.longOrZero().formatAmount(),
                currency
            )
        }
        PaymentMethodScreenState(
            merchantName = merchantName,
            merchantLogoUrl = merchantIcon,
            orderAmount = orderAmount,
            paymentMethods = paymentMethods
        )
    }
        .stateIn(viewModelScope,SharingStarted.WhileSubscribed(), initialValue = PaymentMethodScreenState())

    fun getScreenState(): StateFlow<PaymentMethodScreenState> = screenStateFlow

    /**
     * The result order is fixed: new card, SPay, saved bindings, then SBP, each only when its
     * option flag allows it. For example, new card and bindings enabled with two bindings gives
     * [NewCardPayItem, binding0, binding1].
     */
    private fun SessionIdResponseBody.buildPaymentMethods(): List<PayModeItem> {
        val payload = bindings?.map { it.toBindingItem() }.orEmpty()
        // The SBP item exists only when sbpPayload is non-empty and the SBP feature is active with
        // the enabled-by-merchant param; otherwise it stays null.
        val bnplPayload: PayModeSbpItem? = sbpPayload?.takeIf {
            it.isNotEmpty() && optionsRepository.isFeatureActiveBy(
                Feature.SBP,
                EcomFeatureParam.ENABLED_BY_MERCHANT
            )
        }?.let { PayModeSbpItem }

        return buildList {
            if (optionsRepository.isNewCardEnabled()) {
                add(NewCardPayItem)
            }

            if (optionsRepository.isSpayEnabled()) {
                add(PayModeSPayItem)
            }

            if (optionsRepository.isBindingEnabled()
                && bindingNotEmpty()
            ) {
                addAll(payload)
            }

            // SBP needs three more checks: the SBP option must be on, payloadNotEmpty() must hold
            // and an SBP config must be loaded. If bnplPayload is null, listOfNotNull adds
            // nothing.
            if (optionsRepository.isSbpEnabled()
                && payloadNotEmpty()
                && configRepository.sbpConfigFlow.value != null
            ) {
                addAll(listOfNotNull(bnplPayload))
            }
        }
    }

    override fun handleEvent(event: PaymentMethodIntent) {
        when (event) {
            is PaymentMethodIntent.SelectButtonClicked -> {
                // The select button is reported as a close before the base class launchEffect()
                // runs.
                handleAnalyticalEvent(BindingEvent.CloseClicked)
                launchEffect()
            }

            is PaymentMethodIntent.BankSelected -> {
                onDeleteBinding(event.item)
            }

            is PaymentMethodIntent.PaymentSelected -> {
                onPaymentMethodSelected(event.item, event.context)
            }
        }
    }

    /**
     * Reports the delete click, then dispatches deactivation by the binding's index; the displayed
     * list is not changed here.
     */
    private fun onDeleteBinding(item: BindingItem) {
        handleAnalyticalEvent(BindingEvent.DeleteBindingClicked)

        reducer.dispatch(PaymentHandle.HandleDeactivateBinding(item.index))
    }

    /**
     * Every branch follows the same order: analytics call, payment mode stored on the session,
     * TOUCH metric for the payment-method view, then the reducer action.
     */
    private fun onPaymentMethodSelected(item: PayModeItem, context: Activity?) {
        when (item) {
            is BindingItem -> {
                handleAnalyticalEvent(BindingEvent.BindingClicked)
                appDataRepository.setPaymentMode(PaymentSession.PaymentMode.BindingCardPaymentMode)
                metricFacade.report(
                    MetricReporter.MetricEvent(
                        action = ApiMethod.BINDING,
                        view = MetricView.PAYMENT_METHOD,
                        actionType = MetricActionType.TOUCH
                    )
                )
                // The binding action gets the binding's index together with viewModelScope.
                reducer.dispatch(PaymentHandle.CardHandle.BindingCard(item.index, viewModelScope))
            }

            is NewCardPayItem -> {
                handleAnalyticalEvent(BindingEvent.NewCardClicked)
                appDataRepository.setPaymentMode(PaymentSession.PaymentMode.NewCardPaymentMode)
                metricFacade.report(
                    MetricReporter.MetricEvent(
                        action = ApiMethod.NEW_CARD,
                        view = MetricView.PAYMENT_METHOD,
                        actionType = MetricActionType.TOUCH
                    )
                )
                reducer.dispatch(PaymentHandle.HandleAddNewCard)
            }

            is PayModeSPayItem -> {
                handleAnalyticalEvent(BindingEvent.SpayClicked)
                appDataRepository.setPaymentMode(PaymentSession.PaymentMode.SPayPaymentMode)
                metricFacade.report(
                    MetricReporter.MetricEvent(
                        action = ApiMethod.SPAY,
                        view = MetricView.PAYMENT_METHOD,
                        actionType = MetricActionType.TOUCH
                    )
                )
                // With a null context, the SPay mode and metric are still recorded but no SPay
                // action is dispatched.
                if (context != null) {
                    reducer.dispatch(PaymentHandle.CardHandle.SPay)
                }
            }

            is PayModeSbpItem -> {
                handleAnalyticalEvent(BindingEvent.SbpClicked)
                appDataRepository.setPaymentMode(PaymentSession.PaymentMode.SbpPaymentMode)
                metricFacade.report(
                    MetricReporter.MetricEvent(
                        action = ApiMethod.SBP,
                        view = MetricView.PAYMENT_METHOD,
                        actionType = MetricActionType.TOUCH
                    )
                )
                reducer.dispatch(PaymentHandle.HandleSbpPay)
            }
        }
    }

    /**
     * Each call runs in viewModelScope, so callers return at once. The cast requires a
     * BindingEvent; any other StatusScreenMarker throws inside the coroutine. Each listed event
     * maps to one merchantAnalyticRepository call, and other BindingEvents do nothing.
     */
    override fun handleAnalyticalEvent(event: StatusScreenMarker) {
        viewModelScope.launch {
            (event as BindingEvent).let { paymentModeAnalyticsEvent ->
                when (paymentModeAnalyticsEvent) {
                    BindingEvent.CloseClicked -> {
                        merchantAnalyticRepository.closePaymentScreen()
                    }

                    BindingEvent.NewCardClicked -> {
                        merchantAnalyticRepository.onStop()
                    }

                    BindingEvent.SpayClicked -> {
                        merchantAnalyticRepository.openPaymentScreen()
                    }

                    BindingEvent.SbpClicked -> {
                        merchantAnalyticRepository.showLoader()
                    }

                    BindingEvent.DeleteBindingClicked -> {
                        merchantAnalyticRepository.dismissScreen()
                    }

                    BindingEvent.BindingClicked -> {
                        merchantAnalyticRepository.refreshSession()
                    }

                    BindingEvent.PaymentMethodViewAppeared -> {
                        merchantAnalyticRepository.getPaymentState()
                    }

                    else -> {}
                }
            }
        }
    }

    override fun sendEvent(event: ViewEvent) {
        when (event) {
            // Start of the view triggers the view-appeared analytics call as well as a lifecycle
            // metric.
            ViewEvent.OnStart -> {
                handleAnalyticalEvent(BindingEvent.PaymentMethodViewAppeared)
                metricFacade.report(
                    MetricReporter.MetricEvent(
                        action = DeactivateBindingMethod.PAYMENT_METHOD_VIEW_APPEARED,
                        view = MetricView.PAYMENT_METHOD,
                        actionType = MetricActionType.LC
                    )
                )
            }

            // Stop reports only the lifecycle metric, with no analytics call.
            ViewEvent.OnStop -> {
                metricFacade.report(
                    MetricReporter.MetricEvent(
                        action = DeactivateBindingMethod.PAYMENT_METHOD_VIEW_DISAPPEARED,
                        view = MetricView.PAYMENT_METHOD,
                        actionType = MetricActionType.LC
                    )
                )
            }

            else -> {}
        }
        // Every event, including ones with no metric, still reaches the base class after the
        // metrics are reported.
        super.sendEvent(event)
    }

    /**
     * The defaults form the initial state shown before the first usable session result: no name,
     * logo or amount, and no options.
     */
    data class PaymentMethodScreenState(
        val merchantName: String? = null,
        val merchantLogoUrl: String? = null,
        val orderAmount: StringResource? = null,
        val paymentMethods: List<PayModeItem> = emptyList()
    )
}

/*
 * Drives a payment bottom sheet from a shared state store: every state is watched, 3DS events
 * start network steps on IO coroutines, and outcome states are turned into a merchant result. The
 * init block starts observing, saves the session id and then dispatches HandleInit. The resulting
 * Initial event triggers config loading, SSL and network setup, the IP lookup and the session
 * request, in that order. filteredState is what subscribers see, while mappedState drives side
 * effects and analytics. cachedResult is shared between the state observer and sendCallback, which
 * reports it to the merchant when a SendCallback effect arrives.
 */
package app.factories

import android.content.ClipData
import android.content.ClipboardManager
import androidx.lifecycle.viewModelScope
import app.config.Feature
import app.di2.LazyNetworkModule
import app.ecom.ext.toSdkResult
import app.logging.LogFileManager
import analytics2.MetricReporter
import app.payment.api.PaymentFlowApi
import app.payment.api.SdkConfigRepository
import app.payment.api.SdkOptionsRepository
import app.store.MerchantDataStore
import app.tracking.Tracker
import event.Event
import ecom.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import modern.payments.ecomAndroid.api.EcomSdkMerchantOptionsConfig
import modern.payments.ecomAndroid.domain.model.request.Finish3dsMethodRequestBody
import modern.payments.ecomAndroid.domain.model.request.Finish3dsPaymentRequestBody
import modern.payments.ecomAndroid.domain.model.response.PaymentTokenResponseBody
import payment.PaymentSession
import payment.handle.PaymentHandle
import payment.state.PaymentState
import payment.state.SPayResult
import payment.state.StateStore
import sessionid.SessionIdSaver
import sessionid.SessionIdUseCase
import store.ActionDispatcher
import useCase.DeactivateBindingUseCase
import useCase.Finish3dsMethodUseCase
import useCase.FinishPaymentUseCase
import useCase.GetIpAddressUseCase
import useCase.PaymentOrderUseCase
import useCase.PaymentTokenUseCase
import ssl.SslInteractor
import ssl.SslInteractorImpl

internal class EcomBottomSheetViewModel(
    private val stateHolder: StateStore,
    private val reducer: ActionDispatcher,
    private val configRepository: SdkConfigRepository,
    private val merchantDataProvider: MerchantDataStore,
    private val getSessionIdUseCase: SessionIdUseCase,
    private val getPaymentTokenUseCase: PaymentTokenUseCase,
    private val getPaymentOrderUseCase: PaymentOrderUseCase,
    private val finishPaymentUseCase: FinishPaymentUseCase,
    private val finish3dsMethodUseCase: Finish3dsMethodUseCase,
    private val getLocalSessionIdUseCase: SessionIdSaver,
    private val appDataRepository: PaymentSession,
    private val getIpAddressUseCase: GetIpAddressUseCase,
    private val ecomMetricUtil: MetricReporter,
    private val deactivateBindingUseCase: DeactivateBindingUseCase,
    private val lazyNetworkModule: LazyNetworkModule,
    private val merchantAnalyticRepository: PaymentFlowApi,
    private val sslInteractor: SslInteractor,
    private val optionsRepository: SdkOptionsRepository,
    private val logFileManager: LogFileManager,
    private val tracker: Tracker
) : BaseViewModel<PaymentEffect>(configRepository, reducer) {

    /**
     * Written by the state observer and read by sendCallback; null means no outcome has been
     * recorded yet, which sendCallback reports as Cancel.
     */
    @Volatile
    private var cachedResult: EcomSdkMerchantOptionsConfig.EcomSdkResult? = null

    // Without the result view, error and order-status states close the sheet instead of being shown
    val filteredState = stateHolder.state
        .mapLatest {
            // The feature flag is read on every emission, so the flag's value at that moment
            // decides whether launchEffect runs.
            if (!optionsRepository.isFeatureEnabled(Feature.RESULT_VIEW) && (it.peekContent() is PaymentState.ErrorState || it.peekContent() is PaymentState.OrderStatus)) {
                launchEffect()
            }
            it
        }
        .filter {
            // This is the exact complement of the check above, so with the flag off, error and
            // order-status states never reach subscribers. Before the first upstream value,
            // subscribers see the Initial 3DS event.
            optionsRepository.isFeatureEnabled(Feature.RESULT_VIEW) || (it.peekContent() !is PaymentState.ErrorState && it.peekContent() !is PaymentState.OrderStatus)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), Event<PaymentState?>(PaymentState.ThreeDsEvent.Initial))

    /**
     * Unwraps each Event with peekContent, so reading it here does not consume the event for other
     * readers. The null initial value falls into the else branches of both the observer and
     * sendAnalytic.
     */
    private val mappedState = stateHolder.state
        .map { it.peekContent() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Observation starts before HandleInit is dispatched, so the state it produces is handled by
     * the observer.
     */
    init {
        observeStateChanges()
        fetchLocalSessionId()
        reducer.dispatch(PaymentHandle.HandleInit)
    }

    private fun fetchLocalSessionId() {
        // The IO dispatcher is passed to the saver rather than used to launch; the coroutine
        // itself runs in viewModelScope's default context.
        viewModelScope.launch { getLocalSessionIdUseCase.saveSessionId(Dispatchers.IO) }
    }

    /**
     * The network module must be initialised before its requestSenderFactory is given to the
     * metric reporter. The cast requires the injected interactor to be an SslInteractorImpl,
     * otherwise it throws ClassCastException. Any exception thrown here propagates into the
     * observer's flow.
     */
    private suspend fun handleInitialLoading() {
        configRepository.loadSbpConfig()
        (sslInteractor as SslInteractorImpl).initialize()
        lazyNetworkModule.init()
        ecomMetricUtil.configureNetworkClient(lazyNetworkModule.requestSenderFactory)
        configRepository.loadSdkConfig()
        getIpAddressUseCase()
        requestSessionId()
    }

    /**
     * Initial is awaited inside the observer, so state changes that arrive during loading are
     * conflated by the StateFlow and only the latest is handled afterwards. The other events only
     * launch coroutines, so they return at once; JustASecond deliberately does nothing.
     */
    private suspend fun dispatchState(state: PaymentState.ThreeDsEvent) {
        when (state) {
            PaymentState.ThreeDsEvent.Initial -> handleInitialLoading()
            PaymentState.ThreeDsEvent.UpdateSessionId -> requestSessionId()
            is PaymentState.ThreeDsEvent.PaymentToken -> requestPaymentToken(state.bindingId)
            is PaymentState.ThreeDsEvent.PaymentOrder -> requestPaymentOrder(state.paymentTokenResponseBody)
            is PaymentState.ThreeDsEvent.FinishPayment -> requestFinishPayment(state.cRes, state.paRes)
            is PaymentState.ThreeDsEvent.DeactivateBinding -> requestDeactivateBinding(state.bindingId)
            is PaymentState.ThreeDsEvent.Finish3dsMethod -> requestFinishMethod(state.transactionId, state.hasRedirect)
            is PaymentState.ThreeDsEvent.JustASecond -> Unit
        }
    }

    private fun observeStateChanges() {
        mappedState
            .onEach {
                // Logs every state, including null and the states that have no branch below.
                tracker.track("sendCallback (HS): $it")
                when (it) {
                    is PaymentState.ThreeDsEvent -> dispatchState(it)
                    is PaymentState.ErrorState -> {
                        // The error result combines the HTTP code, error code and description with
                        // the bank invoice id from the merchant options.
                        val error = it.error
                        cachedResult = EcomSdkMerchantOptionsConfig.EcomSdkResult.Error(
                            error.httpCode,
                            error.errorCode,
                            error.description,
                            configRepository.merchantOptions.bankInvoiceId
                        )
                    }

                    is PaymentState.AddNewCard,
                    is PaymentState.PaymentMethodScreen,
                    is PaymentState.ThreeDSWebViewChallenge -> {
                    }

                    is PaymentState.OrderStatus.Success ->
                        cachedResult = EcomSdkMerchantOptionsConfig.EcomSdkResult.Success()

                    is PaymentState.OrderStatus.Waiting -> {
                        // The description is a snapshot of the current error message and may be
                        // null. Clearing the state afterwards makes mappedState emit null, which
                        // the else branch ignores.
                        cachedResult = EcomSdkMerchantOptionsConfig.EcomSdkResult.Waiting(
                            description = appDataRepository.observeErrorMessage().value
                        )
                        stateHolder.setState(null)
                    }

                    is SPayResult -> {
                        // The request state is converted into the SDK result before launchEffect
                        // runs, so cachedResult is already set when that call is made.
                        cachedResult = it.requestState.toSdkResult()
                        launchEffect()
                    }

                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    private fun requestDeactivateBinding(bindingId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The raw result of deactivate is passed to the use case's invoke, which takes the IO
            // dispatcher. The token and order requests below follow the same two-step pattern.
            val result = deactivateBindingUseCase.deactivate(bindingId)
            deactivateBindingUseCase(result, Dispatchers.IO)
        }
    }

    private fun requestFinishMethod(transactionId: String?, hasRedirect: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Suspends until the merchant data is non-null. A null transactionId is sent as an
            // empty string, and hasRedirect is encoded as "Y" or "N".
            val data = merchantDataProvider.merchantData.filterNotNull().first()
            val body = Finish3dsMethodRequestBody(data.bankInvoiceId, transactionId.orEmpty(), if (hasRedirect) "Y" else "N")
            finish3dsMethodUseCase(body, Dispatchers.IO)
        }
    }

    private fun requestFinishPayment(cRes: String?, paRes: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = merchantDataProvider.merchantData.filterNotNull().first()
            // The cRes and paRes values are forwarded as given and may be null.
            val body = Finish3dsPaymentRequestBody(data.bankInvoiceId, cRes, paRes)
            finishPaymentUseCase(body, Dispatchers.IO)
        }
    }

    private fun requestPaymentOrder(body: PaymentTokenResponseBody?) {
        viewModelScope.launch(Dispatchers.IO) {
            // viewModelScope is handed to the use case, so any work it launches there is cancelled
            // when the view model is cleared.
            val result = getPaymentOrderUseCase.execute(body, viewModelScope)
            getPaymentOrderUseCase(result, Dispatchers.IO)
        }
    }

    private fun requestPaymentToken(bindingId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = getPaymentTokenUseCase.execute(bindingId)
            getPaymentTokenUseCase(result, Dispatchers.IO)
        }
    }

    private fun requestSessionId() {
        viewModelScope.launch(Dispatchers.IO) {
            // The session request waits until the error message flow yields its first non-null
            // value; if it never does, the coroutine stays suspended until the scope is cancelled.
            appDataRepository.observeErrorMessage().first { it != null }
            val result = getSessionIdUseCase.getRequest()
            getSessionIdUseCase.performRequest(result, Dispatchers.IO)
        }
    }

    private fun sendCallback() {
        // For example, if the sheet closes before any error, success, waiting or SPay result is
        // recorded, the merchant receives Cancel. The log line shows both the value sent and the
        // raw cached value.
        val result = cachedResult ?: EcomSdkMerchantOptionsConfig.EcomSdkResult.Cancel()
        configRepository.merchantOptions.callback(result)
        tracker.track("sendCallback: $result ($cachedResult)")
    }

    private fun copyLogToClipboard(clipboard: ClipboardManager?) {
        // Log copying happens only when the result view is disabled. A null clipboard or a null
        // log leaves the clipboard unchanged, and the file is read in viewModelScope.
        if (!optionsRepository.isFeatureEnabled(Feature.RESULT_VIEW)) {
            clipboard?.let {
                viewModelScope.launch {
                    logFileManager.readLog()?.let { text ->
                        clipboard.setPrimaryClip(ClipData.newPlainText("Log", text))
                    }
                }
            }
        }
    }

    override fun handleEvent(event: PaymentEffect) {
        when (event) {
            is PaymentEffect.HandleSPaySdkResult -> {
                // The reducer dispatch happens synchronously, while the analytics report of the
                // result's string form runs concurrently on IO.
                reducer.dispatch(PaymentHandle.HandleSPaySdkResult(event.result))
                viewModelScope.launch(Dispatchers.IO) { merchantAnalyticRepository.handleResult(event.result.toString()) }
            }

            is PaymentEffect.SendCallback -> sendCallback()
            is PaymentEffect.ClipboardEffect -> copyLogToClipboard(event.clipboard)
        }
    }

    fun sendAnalytic() {
        viewModelScope.launch {
            // Uses the state current when the coroutine starts. Error and order-status states send
            // no analytics, and null or unlisted states fall through to else.
            when (mappedState.value) {
                is PaymentState.ErrorState -> {}
                is PaymentState.OrderStatus -> {}
                PaymentState.AddNewCard -> merchantAnalyticRepository.onDeclined()
                PaymentState.PaymentMethodScreen -> merchantAnalyticRepository.onUserAction()
                PaymentState.SbpPay -> merchantAnalyticRepository.onDestroy()
                is PaymentState.ThreeDSMethodWebView -> merchantAnalyticRepository.onCreate()
                is PaymentState.ThreeDSWebViewChallenge -> merchantAnalyticRepository.onCreate()
                is PaymentState.ThreeDsEvent -> merchantAnalyticRepository.cancelPayment()
                else -> Unit
            }
        }
    }
}

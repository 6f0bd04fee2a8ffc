/*
 * Keeps the payment sheet state and turns session updates, auth results and the DefaultValidator
 * event into state and navigation. Construction reads the init settings, derives two StateFlows
 * from params updates that run only while collected, and launches a ViewModelStartJob on the
 * default dispatcher. The companion builds the request bundle for the auth step from repository
 * state.
 */
package app.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import spay.sdk.api.PaymentResult
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.domain.model.MerchantData
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.SdkAuthRequestBody

class SpaySdkViewModel(
    val params: SessionToken,
    state: PaymentState,
    val navigator: EventChannel,
    router: NavigationHost,
    controller: PaymentController,
    val cardRepository: CardRepository,
    val sessionStore: SessionStoreContract,
    val configProvider: ConfigProvider,
    val paymentLauncher: PaymentLauncher,
    val resultMapper: ResultMapper,
    val analyticsTracker: ConfigFactory,
    val errorMapper: ContextService,
    val authGateway: AuthGateway,
    val merchantStore: MerchantStore,
    settings: SettingsMarker,
    val orderStore: ConfigHolder,
    val eventBus: EventBus2
) : PaymentFlowViewModel(router, state, controller, navigator) {

    companion object {

        /**
         * Builds the card-list request from the repository's merchant data and session id, adding
         * the SDK auth request only when authResult is given. Returns null for a binding pay
         * strategy and throws MissingMerchantDataException when merchant data is absent.
         */
        public suspend fun buildPaymentRequest(
            viewModel: SpaySdkViewModel,
            amount: PaymentAmount,
            authResult: CompletedAuthResult?
        ): AuthRequestBundle? {

            val state = viewModel.repository as PaymentStateData
            if (state.payStrategy is PayStrategy.PayWithBinding) {
                return null
            }
            val merchantData: MerchantData = state.merchantData ?: throw MissingMerchantDataException
            val authorization = merchantData.authorization

            val listOfCardsBody = ListOfCardsRequestBody(
                state.sessionId,
                merchantData.merchantLogin,
                false,
                merchantData.orderId,
            )

            // With no auth result the bundle carries no auth body, so no mobile SDK data is
            // fetched.
            if (authResult == null) {
                return AuthRequestBundle(
                    authorization,
                    amount,
                    listOfCardsBody,
                    null,
                )
            }

            val authPayload = (authResult.authData as AuthPayload?)
            val sessionId = state.sessionId
            val invoiceId = authPayload?.invoiceId
            // Runs on the IO dispatcher, and the caller stays suspended until the data returns.
            val mobileSdkData = (viewModel
                .authGateway
                .fetchMobileSdkData(kotlinx.coroutines.Dispatchers.IO)
                                      ) as String

            val body = SdkAuthRequestBody(
                paymentFlowStateChanged = "spaysdk://payment",
                deviceId = sessionId,
                appInvoiceId = invoiceId,
                mobileSdkData = mobileSdkData,
                orderId = merchantData.orderId,
                merchantLogin = merchantData.merchantLogin,
                appPackage = merchantData.appPackage,
                authMethod = SdkAuthRequestBody.AuthMethod.SBOL.value
            )

            return AuthRequestBundle(
                authorization,
                amount,
                listOfCardsBody,
                body
            )
        }
    }

    /**
     * The sheet starts with DefaultQw content; sharedState exposes it to observers as read-only.
     */
    val stateFlow = MutableStateFlow(SheetState(SheetContent(DefaultQw)))
    val sharedState = stateFlow.asStateFlow()

    /**
     * mapLatest cancels an unfinished mapping when a newer update arrives. The StateFlow starts as
     * true and stops collecting upstream once no subscriber remains.
     */
    val authFlow = {
        val valueFlow =
            (params as ToolSelectionState).updates.mapLatest(AuthStateMapper(null))

        valueFlow.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = true
        )
    }()

    /**
     * Same pipeline as authFlow, mapped through CancelStateMapper instead, and it holds null until
     * the first mapped update.
     */
    val cancelFlow = {
        val inputFlow =
            (params as ToolSelectionState).updates

        val targetFlow =
            CancelStateMapper(this, state, null)

        inputFlow.mapLatest(targetFlow).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            null
        )
    }()

    /**
     * Read once at construction, so a missing init config throws MissingInitConfigException and
     * the view model is never created.
     */
    val outsideTouchCancelling = {
        val cfg: SPaySdkInitConfig = (settings as InitConfigSettings).initConfig
            ?: throw MissingInitConfigException
        cfg.enableOutsideTouchCancelling
    }()

    var lastRequest: PaymentStrategyProvider? = null

    var paymentResult: PaymentResult? = null

    /**
     * Sits after the property initializers, so the start job running on Dispatchers.Default sees
     * every one of them already set.
     */
    init {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.Default, block = ViewModelStartJob(this, null))
    }

    /**
     * Only DefaultValidator does work here, in a fixed order: the result callback runs first, then
     * navigation, then closeListener.
     */
    override fun dispatchEvent(event: PaymentEvent) {
        super.dispatchEvent(event)
        if (event == DefaultValidator) {
            val callback = PaymentCallbackHolder.callback
            if (callback != null) {
                var result = this.paymentResult
                // With no stored result, a Cancel is reported instead, built from the event bus's
                // current reason and the scenario id cast to String.
                if (result == null) {
                    (repository as PaymentStateData).payStrategyStateFlow.value
                    result = PaymentResult.Cancel(
                        eventBus.currentReason(),
                        (repository as PaymentStateData).scenarioIdFlow.asStateFlow().value as String
                    )
                }
                callback.invoke(result)
            }

            // In StandaloneMode no DefaultNavigator event is emitted.
            if ((params as ToolSelectionState).currentState().status !is StandaloneMode) {
                (navigator as EventChannelImpl).emit(DefaultNavigator)
            }

            val closeListener = this.closeListener
            if (closeListener != null) {
                closeListener.invoke()
            }
        }
    }

    /**
     * Emits exactly one navigation event per call. A disabled result emits DefaultSingletonG; an
     * enabled one is logged, then mapped to a screen.
     */
    fun onAuthResult(authResult: Flag) {
        if (authResult.isEnabled) {
            Logger.Default.tag("FullEmissionAuthResult").log("authResult: $authResult")
            val screen: ScreenState2
            // A completed result opens AuthResultScreen on MainRoute with the result and true. An
            // empty one passes null and false, and any other enabled Flag emits DefaultHolderTwo.
            if (authResult is CompletedAuthResult) {
                val route = MainRoute
                screen = AuthResultScreen(route, authResult, true)
            } else if (authResult is EmptyAuthResult) {
                val route = MainRoute
                screen = AuthResultScreen(route, null, false)
            } else {
                screen = DefaultHolderTwo
            }
            (navigator as EventChannelImpl).emit(screen)
        } else {
            (navigator as EventChannelImpl).emit(DefaultSingletonG)
        }
    }

    /**
     * Returns the stored card check's result, or null when no check state is stored.
     */
    fun getCardCheckResult(): Boolean? {
        val cardCheck = merchantStore.cardCheckState
        if (cardCheck != null) {
            return cardCheck.result
        } else {
            return null
        }
    }
}

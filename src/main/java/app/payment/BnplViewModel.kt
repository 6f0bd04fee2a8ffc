/*
 * Drives the BNPL screen by deriving read-only StateFlows from the state store's screen and
 * loading flows and by turning each BnplIntent into background work, analytics events or a
 * link-open dispatch. Screen state flows through OrderScreenMapper to give the plan, then through
 * BnplPaymentMapper to give the offer, which is summed and joined with payment text to give the
 * summary. Every derived flow uses stateIn with WhileSubscribed, so the mapping runs only while
 * something collects it, and collectors see the initial value (null, or false for loading) until
 * the first mapped value arrives.
 */
package app.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
internal class BnplViewModel(
    analytics: AnalyticsTracker,
    state: StateStore,
    router: Router,
    val eventChannel: EventDispatcher,
    val merchantStore: MerchantStore,
    val loader: Loader,
) : BaseStateViewModel(
    analytics,
    state,
    eventChannel,
) {

    /**
     * Holds the retry count read once at construction, and the mutable flow is not kept, so this
     * value never changes afterwards.
     */
    val paymentPlanScope = MutableStateFlow((state as StateStoreImpl).retryCount).asStateFlow()

    /**
     * mapLatest cancels a mapping that is still running when a newer screen state arrives, so only
     * the latest state yields a plan.
     */
    val paymentPlanFlow = (state as StateStoreImpl).screenState
        .mapLatest(OrderScreenMapper())
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * The plan may still be null here, and that null is handed to BnplPaymentMapper as it is.
     */
    val offerFlow = paymentPlanFlow
        .mapLatest { BnplPaymentMapper(it).map() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val offerTextFlow = run {
        val emittedOffers = paymentPlanFlow
            .mapLatest(EmitOffers(this))
            .stateIn(viewModelScope, SharingStarted.c(), null)
        // Offer text of the plan that is already loaded, used until the mapped one arrives
        val sourceOfferText = paymentPlanFlow.mapLatest { plan -> plan?.offerText?.let { OfferTextFormatter.format(it) } }
        // Built once here; the fallback text follows the plan as it loads.
        combine(
            emittedOffers,
            sourceOfferText,
            NullableFallbackCombiner()
        ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    }

    /**
     * Joins the summed offer amounts with payment text taken straight from screen state rather
     * than from the plan, so each side updates on its own schedule.
     */
    val summaryFlow = combine(
        offerFlow.mapLatest(SumAmountsCoroutine())
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null),
        (state as StateStoreImpl).screenState.mapLatest(PaymentTextMapper())
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null),
        ValueWithTextCombiner()
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val loadingFlow = (state as StateStoreImpl).isLoadingFlow
    /**
     * Starts at false, so the screen reads as not loading until the loading flow first emits.
     */
    val isLoadingFlow = loadingFlow
        .mapLatest(LoadingStateMapper())
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Kotlin runs the property initializers above before this block, so the flows already exist
     * when the check runs. An exception here stops the ViewModel from being built.
     */
    init {
        // The screen may only be created while the BNPL state is the current one
        val routerImpl = router as RouterImpl
        if (routerImpl.currentOutcome().state !is BnplScreenEvent) {
            throw IllegalNavigationStateException(routerImpl.currentOutcome().toString())
        }
    }

    fun handleIntent(intent: BnplIntent) {
        when (intent) {
            // Primary and secondary actions run on Dispatchers.IO inside viewModelScope, so they
            // are cancelled when the ViewModel is cleared.
            PrimaryActionIntent -> viewModelScope.launch(Dispatchers.IO, block = PrimaryActionTask(this))

            SecondaryActionIntent -> viewModelScope.launch(Dispatchers.IO, block = SecondaryActionTask(this))

            BnplViewAppeared -> analytics.track(
                AnalyticsEvent(
                    type = EventType.LC_BNPL_VIEW_APPEARED,
                    screen = ScreenType.BNPL_VIEW,
                    productLineId = ProductLine.LC,
                )
            )

            BnplViewDisappeared -> analytics.track(
                AnalyticsEvent(
                    type = EventType.LC_BNPL_VIEW_DISAPPEARED,
                    screen = ScreenType.BNPL_VIEW,
                    productLineId = ProductLine.LC,
                )
            )

            is OpenDocumentIntent -> {
                // Index 0 records a contract view and index 1 an agreement view, while any other
                // index records no event but still opens the link below.
                when(intent.index) {
                    0 -> {
                        analytics.track(
                            AnalyticsEvent(
                                type = EventType.TOUCH_CONTRACT_VIEW,
                                screen = ScreenType.BNPL_VIEW,
                                productLineId = ProductLine.TOUCH)
                        )
                    }
                    1 -> {
                        analytics.track(
                            AnalyticsEvent(
                                type = EventType.TOUCH_AGREEMENT_VIEW,
                                screen = ScreenType.BNPL_VIEW,
                                productLineId = ProductLine.TOUCH)
                        )
                    }
                }

                (eventChannel as EventDispatcherImpl).dispatch(OpenLinkEvent(intent.url))
            }

            is BnplApprovalChanged -> {
                (stateStore as StateStoreImpl).moreCardsFlow.value = intent.model
                // The approval model is written to moreCardsFlow before the event is tracked, so
                // collectors already see the new model when the analytics event is sent.
                analytics.track(
                    AnalyticsEvent(
                        type = EventType.TOUCH_APPROVE_BNPL,
                        screen = ScreenType.BNPL_VIEW,
                        productLineId = ProductLine.TOUCH)
                )
            }
        }
    }
}

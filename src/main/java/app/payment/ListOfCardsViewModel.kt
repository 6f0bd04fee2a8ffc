/*
 * Backs the card list screen with three states: the tool list from the order screen data, a
 * combined state built from payment status, screen data and payment data, and the order data read
 * at creation. Construction requires the session token to be a ToolSelectionState and the state to
 * be PaymentStateData. The current card list result must be a ScreenModeResult, or init throws.
 * Appear and disappear markers only send analytics. A touch sends analytics, stores the touched
 * card as the selected tool when it is in the current list, then launches the strategy check.
 */
package app.payment

import androidx.lifecycle.viewModelScope
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class ListOfCardsViewModel(
    navigator: NavigationHost,
    state: PaymentState,
    private val paymentToolData: SessionToken,
    private val router: EventChannel,
    private val analytics: MerchantStore,
) : BaseStateViewModel<PayState>(navigator, state, router) {

    /**
     * Set once in init; reading it before then throws.
     */
    private var screenMode: ScreenMode by Delegates.notNull()

    /**
     * The strategy object is built on first use and reused after that.
     */
    private val lazyListOfCards = lazy {
        PayStrategyCheck(
            paymentStateData = state,
            viewModel = this,
        )
    }

    /**
     * With mapLatest, a new screen-data value cancels any mapping still running for the previous
     * one; missing data or a missing body gives a null list.
     */
    val cardsState = (state as PaymentStateData).orderScreenDataFlow
        .mapLatest {
            it?.listOfCardsResponseBody?.toolList
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.c(),
            initialValue = null,
        )

    /**
     * The strategy runs with itself and this view model as its arguments.
     */
    private fun getListOfCards() = with(lazyListOfCards.value) {
        onExecute(
            this,
            merchantViewModel = this@ListOfCardsViewModel,
        )
    }

    /**
     * Stays null until the first combined value. Payment status and screen data must both be
     * non-null before any value is produced.
     */
    val toolsState = combine(
        (state as PaymentStateData).paymentStatusFlow.asStateFlow().filterNotNull(),
        (state as PaymentStateData).orderScreenDataFlow.filterNotNull(),
        (state as PaymentStateData).paymentDataFlow,
        TransactionRepository()
    )
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null,
        )

    /**
     * Holds the order data taken from the init result; callers see only the read-only view.
     */
    private val orderDataFlow = MutableStateFlow<Any?>(null)

    val orderDataState = orderDataFlow.asStateFlow()

    init {
        val currentState = (paymentToolData as ToolSelectionState).currentState()
        val result = currentState.cardListResult

        // Any other kind of result stops construction, and the current state's text goes into the
        // exception.
        if (result !is ScreenModeResult) {
            throw InvalidStateException(currentState.toString())
        }

        screenMode = result.screenMode
        orderDataFlow.value = result.orderData
    }

    override fun onEvent(event: PayState) = when (event) {
        is PayState.DefaultMarker -> {
            val eventPaymentCardsScreenAppeared = AnalyticsEvent(
                AnalyticsEventName.LC_LIST_CARD_VIEW_APPEARED,
                ScreenType.LIST_CARD_VIEW,
                ProductLine.LC
            )
            analyticsTracker.send(eventPaymentCardsScreenAppeared)

            // Every branch returns Unit, so the when expression matches the return type of
            // onEvent.
            Unit
        }

        is PayState.DefaultStateHolder -> {
            val eventPaymentCardsScreenDisappeared = AnalyticsEvent(
                AnalyticsEventName.LC_LIST_CARD_VIEW_DISAPPEARED,
                ScreenType.LIST_CARD_VIEW,
                ProductLine.LC
            )
            analyticsTracker.send(eventPaymentCardsScreenDisappeared)

            Unit
        }

        is PayState.PayStateTouch -> {
            val cardNumber = event.card.cardNumber

            val eventCardSelected = AnalyticsEvent(
                AnalyticsEventName.TOUCH_CARD,
                ScreenType.LIST_CARD_VIEW,
                ProductLine.TOUCH
            )
            analyticsTracker.send(eventCardSelected)

            // Matches by card number against the latest list. If the list is null or no card
            // matches, the selection is not changed, but the strategy check still runs.
            val tool = cardsState.value?.find {
                it.cardNumber == cardNumber
            }

            // copy replaces only selectedTool and keeps the rest of the tool state.
            tool?.let {
                ((paymentToolData as ToolSelectionState)).toolState.let { flow ->
                    flow.value = flow.value.copy(
                        selectedTool = it
                    )
                }
            }

            // Runs in viewModelScope, so the check is cancelled when the view model is cleared.
            viewModelScope.launch {
                getListOfCards()
            }

            Unit
        }
    }
}

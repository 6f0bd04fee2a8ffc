/*
 * Backs the fraud-monitoring deny screen. It reads the FraudMonReview held in the session token's
 * tool state, loads the check result's form parameters into formState, and turns screen events
 * into analytics calls, also sending BoundaryCommand on touch.
 */
package app.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FraudMonViewModel(
    navigationHost: NavigationHost,
    initialState: PaymentState,
    navigator: PaymentController,
    private val eventSink: EventChannel,
    sessionToken: SessionToken
) : PaymentBaseViewModel(navigationHost, initialState, navigator, eventSink) {

    /**
     * Both casts throw ClassCastException if the token or its current tool state has another type;
     * the state is read once, at construction.
     */
    private val fraudMonHolder: FraudMonReview = (sessionToken as ToolSelectionState).toolState.value.state as FraudMonReview
    private val formState: MutableStateFlow<FraudFormState?> = MutableStateFlow(null)

    init {
        viewModelScope.launch(block = SuspendInvokeEffect(this))
    }

    suspend fun loadFraudForm() {
        val fraudMonCheckResult = fraudMonHolder.fraudMonResultMode.checkResult()
        // If the check result or its formParameters is null, nothing is emitted and formState
        // stays null; missing fields become empty strings.
        fraudMonCheckResult?.formParameters?.let {
            formState.emit(
                FraudFormState(
                    formPostAction = it.header ?: "",
                    marker = it.textDecline ?: "",
                    token = it.buttonDeclineText ?: ""
                )
            )
        }
    }

    fun handleEvent(event: FraudMonEvent) {
        when (event) {
            TouchEvent -> {
                analytics.track(AnalyticsEvent(LcEventType.TOUCH_TO_PAYMENT_METHODS_BUTTON, ScreenType.DENY_VIEW, ProductLine.TOUCH))
                eventSink.send(BoundaryCommand)
            }

            LcStartEvent -> analytics.track(AnalyticsEvent(LcEventType.LC_DENY_VIEW_APPEARED, ScreenType.DENY_VIEW, ProductLine.LCStart))
            LcEndEvent -> analytics.track(AnalyticsEvent(LcEventType.LC_DENY_VIEW_DISAPPEARED, ScreenType.DENY_VIEW, ProductLine.LCEnd))
        }
    }
}

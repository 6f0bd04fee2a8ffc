/*
 * Backs a web view payment screen: it derives the page URL from the payment state and a link taken
 * from the session's order result, and turns back, share and visibility events into analytics and
 * navigation. The constructor casts stateSource and state to concrete holder types, and fails when
 * the session result is not an OrderCardResult. sharedLink is set once in init, and webViewUrl is
 * recomputed whenever the payment state or that link changes. Share requests reach the UI through
 * shareEventState, a read-only view of the mutable shareEvent.
 */
package app.payment

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

import spay.sdk.R
import spay.sdk.domain.model.PayStrategy

class BnplWebViewModel(
    navigationHost: NavigationHost,
    stateSource: PaymentState,
    val eventBus: EventChannel,
    state: SessionToken,
) : BaseStateViewModel(navigationHost, stateSource, eventBus), EventHandler {

    /**
     * Holds the OrderCardResult link. When that link is null, webViewUrl falls back to the tool
     * group's bnplUrl and sharing does nothing.
     */
    val sharedLink: StateFlow<String?>
    val shareEvent: MutableStateFlow<Event?>
    val shareEventState: StateFlow<Event?>
    val webViewUrl: StateFlow<String?>

    init {
        val paymentStates = (stateSource as PaymentStateHolder).paymentStateFlow.asStateFlow()
        val mutableLink = MutableStateFlow<String?>(null)
        sharedLink = mutableLink.asStateFlow()
        shareEvent = MutableStateFlow(null)
        shareEventState = shareEvent.asStateFlow()
        // Null unless the tool group is BnplWebViewToolGroupData; then the order link wins over
        // bnplUrl, so link "x" and bnplUrl "y" give "x", and a null link gives "y".
        // WhileSubscribed runs the combine only while collectors exist, starting from null.
        webViewUrl = combine(paymentStates, sharedLink) { paymentStateData, bnplLink ->
            val toolGroup = paymentStateData.toolGroup
            when (toolGroup) {
                is BnplWebViewToolGroupData -> {
                    bnplLink ?: toolGroup.bnplUrl
                }

                else -> null
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            null
        )
        // A state that is not ToolSelectionState fails this cast with ClassCastException. A result
        // of any other type throws UnexpectedStateException carrying the snapshot's text.
        val toolSelectionState = state as ToolSelectionState
        if (toolSelectionState.snapshot().result !is OrderCardResult) {
            throw UnexpectedStateException(toolSelectionState.snapshot().toString())
        }
        mutableLink.value = (toolSelectionState.snapshot().result as OrderCardResult).link
    }

    override fun handleEvent(event: BaseItem) {
        when (event) {
            // The target depends on the pay strategy: PayWithPartsOnly sends PartsOnly, and any
            // other strategy sends a QrItem for DefaultScreen.
            BackClicked -> {
                analytics.track(AnalyticsEvent(AnalyticsAction.TOUCH_BACK, ScreenType.WEB_VIEW, ProductLine.TOUCH))
                (eventBus as EventDispatcher).send(
                    if ((paymentState as PaymentStateHolder).payStrategy() is PayStrategy.PayWithPartsOnly) {
                        PartsOnly
                    } else {
                        QrItem(DefaultScreen, false)
                    }
                )
            }

            ShareClicked -> {
                analytics.track(AnalyticsEvent(AnalyticsAction.TOUCH_SHARE, ScreenType.WEB_VIEW, ProductLine.TOUCH))
                // With no link, only the analytics event is recorded. Otherwise a new Event wraps
                // the share message resource, with the link as its single format argument.
                sharedLink.value?.let { sharedLink ->
                    shareEvent.value = Event(
                        PriceText(R.string.spay_bnpl_share_link_message, arrayOf<Any>(sharedLink).toList())
                    )
                }
            }

            // Appear and disappear events are only tracked; they change no state.
            ShowBroadcast -> {
                analytics.track(
                    AnalyticsEvent(AnalyticsAction.LC_WEB_VIEW_APPEARED, ScreenType.WEB_VIEW, ProductLine.LC)
                )
            }

            HideBroadcast -> {
                analytics.track(
                    AnalyticsEvent(
                        AnalyticsAction.LC_WEB_VIEW_DISAPPEARED,
                        ScreenType.WEB_VIEW,
                        ProductLine.LC
                    )
                )
            }
        }
    }
}

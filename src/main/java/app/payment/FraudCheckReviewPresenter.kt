/*
 * Presenter for the fraud check review dialog. At construction it reads the FraudMonState from the
 * selection state holder, and init launches emitFormParameters to push the dialog texts into
 * dialogFlow. handleEvent then turns the view's confirm, cancel, appear and disappear events into
 * analytics events and into payment results sent on resultChannel.
 */
package app.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import spay.sdk.domain.model.FraudMonInfo

internal class FraudCheckReviewPresenter(
    navigationHost: NavigationHost,
    paymentState: PaymentState,
    paymentController: PaymentController,
    val resultChannel: EventChannel,
    stateHolder: ViewStateHolder,
    merchantStore: MerchantStore,
    cardRepository: CardRepository,
) : BasePaymentViewModel(navigationHost, paymentState, paymentController, resultChannel) {

    /**
     * Read once at construction, so later changes to the holder's content are not seen. The casts
     * throw ClassCastException if stateHolder is not a ToolSelectionState or its content is not a
     * FraudMonState.
     */
    val fraudCheckState = (stateHolder as ToolSelectionState).state.value.content as FraudMonState

    // Шлет на вью FormParameters
    val dialogFlow = MutableStateFlow<FormDialogState?>(null)

    init {
        viewModelScope.launch {
            emitFormParameters()
        }
    }

    /**
     * Emits nothing when checkResult() or its formParameters is null. Missing texts become empty
     * strings, so the dialog never receives null labels.
     */
    suspend fun emitFormParameters() {
        fraudCheckState.fraudMon.checkResult()?.let { res ->
            res.formParameters?.let { params ->
                with(params) {
                    dialogFlow.emit(
                        FormDialogState(
                            header = header.orEmpty(),
                            text = text.orEmpty(),
                            buttonConfirmText = buttonConfirmText.orEmpty(),
                            buttonDeclineText = buttonDeclineText.orEmpty(),
                        )
                    )
                }
            }
        }
    }

    fun handleEvent(event: UiEvent) {
        // The cast throws ClassCastException for any UiEvent that is not a FraudReviewEvent, and
        // unmatched FraudReviewEvent values fall into the empty else branch.
        when (event as FraudReviewEvent) {
            // fraudMonInfo is set to CONFIRMED_GENUINE before the successful ResultWrapper is
            // sent, so the order state already carries it when the result goes out.
            ConfirmClicked -> {
                (paymentState as OrderScreenViewModel).fraudMonInfo =
                    FraudMonInfo("CONFIRMED_GENUINE")
                (resultChannel as ResultEventChannel).send(ResultWrapper(true, null, null, null))
                analytics.send(
                    AnalyticsEvent(
                        AnalyticsAction.TOUCH_CONFIRM_OPERATION_BUTTON,
                        AnalyticsScreen.OTP_REVIEW_VIEW,
                        AnalyticsActionType.TOUCH,
                    )
                )
            }
            // Cancel records the tap first and only then sends CancelPaymentResult.
            CancelClicked -> {
                analytics.send(
                    AnalyticsEvent(
                        AnalyticsAction.TOUCH_CANCEL_BUTTON,
                        AnalyticsScreen.OTP_REVIEW_VIEW,
                        AnalyticsActionType.TOUCH,
                    )
                )
                (resultChannel as ResultEventChannel).send(CancelPaymentResult)
            }
            // Appear and disappear only record lifecycle start and end analytics for the OTP
            // review screen.
            ViewAppeared -> {
                analytics.send(
                    AnalyticsEvent(
                        AnalyticsAction.LC_OTP_REVIEW_VIEW_APPEARED,
                        AnalyticsScreen.OTP_REVIEW_VIEW,
                        AnalyticsActionType.LCStart,
                    )
                )
            }
            ViewDisappeared -> {
                analytics.send(
                    AnalyticsEvent(
                        AnalyticsAction.LC_OTP_REVIEW_VIEW_DISAPPEARED,
                        AnalyticsScreen.OTP_REVIEW_VIEW,
                        AnalyticsActionType.LCEnd,
                    )
                )
            }
            else -> {}
        }
    }
}

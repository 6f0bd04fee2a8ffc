/*
 * Chooses between a legacy and a current card payment event from the state store's pay strategy,
 * then navigates to it. Invoking it reads the strategy at that moment, not at construction.
 */
package app.payment

import spay.sdk.domain.model.DeprecatedPaymentMethod
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class PaymentStrategyProvider(
    private val store: EventDispatcherImpl,
    private val tool: ListOfCardsResponseBody.PaymentToolInfo.Tool,
    private val flag: Boolean,
    private val callback: PaymentCallback
) : () -> Unit {
    override operator fun invoke() {
        val router = store.router
        // A DeprecatedPaymentMethod strategy gives a LegacyCardPaymentEvent without the callback.
        // Any other value, including null, gives a CardPaymentEvent.
        val strategy: UiEvent = if ((store.stateStore as StateStoreImpl).payStrategyStateFlow.value is DeprecatedPaymentMethod) {
            LegacyCardPaymentEvent(tool, flag)
        } else {
            CardPaymentEvent(tool, flag, callback)
        }
        (router as RouterImpl).navigate(strategy)
    }
}

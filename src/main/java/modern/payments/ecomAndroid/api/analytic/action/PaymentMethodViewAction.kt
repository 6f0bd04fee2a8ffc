/*
 * Actions on the payment method screen: touches on new card, payment options, saved bindings and
 * close, plus curtain swipe, binding deactivation and the view appearing. getActionValue returns
 * each string.
 */
package modern.payments.ecomAndroid.api.analytic.action

import modern.payments.ecomAndroid.api.analytic.Action

public enum class PaymentMethodViewAction(
    val value: String,
) : Action {

    TOUCH_NEW_CARD("TouchNewCard"),
    TOUCH_SPAY("TouchSPay"),
    TOUCH_SBP("TouchSbp"),
    TOUCH_BINDING("TouchBinding"),
    TOUCH_DELETE_BINDING("TouchDeleteBinding"),
    TOUCH_CLOSE("TouchClose"),
    PAYMENT_METHOD_CURTAIN_SWIPE("PaymentMethodCurtainSwipe"),
    DEACTIVATE_BINDING("DeactivateBinding"),
    LIFECYCLE_PAYMENT_METHOD_VIEW_APPEARED("LifeCyclePaymentMethodViewAppeared");

    override fun getActionValue(): String {
        return value
    }
}

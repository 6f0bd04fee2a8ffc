/*
 * Actions on the card payment screen: touches on cancel, pay, card number, CVC and expiry fields,
 * plus curtain swipe, payment and 3DS start, and the view appearing.
 */
package modern.payments.ecomAndroid.api.analytic.action

import modern.payments.ecomAndroid.api.analytic.Action

public enum class PaymentViewAction(
    val value: String,
) : Action {

    TOUCH_CANCEL("TouchCancel"),
    TOUCH_PAY("TouchPay"),
    TOUCH_CARD_NUMBER("TouchCardNumber"),
    TOUCH_CVC("TouchCVC"),
    TOUCH_EXPIRE_DATE_FIELD("TouchExpireDateField"),
    PAYMENT_CURTAIN_SWIPE("PaymentCurtainSwipe"),
    PAYMENT_STARTED("PaymentStarted"),
    PAYMENT_3DS_STARTED("Payment3DSStarted"),
    LIFECYCLE_PAYMENT_VIEW_APPEARED("LifeCyclePaymentViewAppeared");

    override fun getActionValue(): String {
        return value
    }
}

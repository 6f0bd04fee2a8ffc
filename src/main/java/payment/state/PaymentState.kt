/*
 * Defines the closed set of states a payment flow can be in: plain screens, order status, error
 * states carrying a PaymentError, 3-DS web-view steps carrying an order response, and ThreeDsEvent
 * steps carrying ids, tokens or challenge results. Because the interface and its nested classes
 * are sealed, a when over them must cover each subtype. Instances are published through
 * StateStore.setState and read back from its state flow.
 */
package payment.state

import text.StringResource
import text.StringResourceFormatter
import modern.payments.ecomAndroid.domain.model.response.PaymentOrderResponseBody
import modern.payments.ecomAndroid.domain.model.response.PaymentTokenResponseBody
import modern.payments.ecomandroid.R
import payment.result.PaymentError

sealed interface PaymentState {

    data object SbpPay : PaymentState
    data object PaymentMethodScreen : PaymentState
    data object AddNewCard : PaymentState

    sealed class OrderStatus : PaymentState {
        data object Waiting : OrderStatus()
        /**
         * The response body is nullable, so a Success can be built even without an order body to
         * show.
         */
        data class Success(val paymentOrderResponseBody: PaymentOrderResponseBody?) : OrderStatus()
    }
    /**
     * Each subclass passes only error to this constructor, so the base-class flag keeps its
     * default of true.
     */
    sealed class ErrorState(open val error: PaymentError, private val isCritical: Boolean = true) : PaymentState {
        /**
         * Data-class equality includes caller, and lambdas compare by reference, so two NoInternet
         * values built with different lambdas are unequal.
         */
        data class NoInternet(
            override val error: PaymentError,
            val isCritical: Boolean = true,
            val caller: suspend () -> Unit
        ) : ErrorState(error)

        data class ServerUnavailable(
            override val error: PaymentError,
            val isCritical: Boolean = true
        ) : ErrorState(error)

        data class PayWithSPayFail(
            override val error: PaymentError,
            val isCritical: Boolean = true
        ) : ErrorState(error)

        /**
         * Groups failures tied to a specific step (payment, uncaught exception, session id,
         * binding deactivation) under one type.
         */
        sealed class FailureState(
            override val error: PaymentError,
            private val isCritical: Boolean = true
        ) : ErrorState(error) {
            data class WhilePayment(
                override val error: PaymentError,
                val isCritical: Boolean = true
            ) : FailureState(error)

            data class UncaughtException(
                override val error: PaymentError,
                val isCritical: Boolean = true
            ) : FailureState(error)

            data class WhileSessionId(
                override val error: PaymentError,
                val isCritical: Boolean = true
            ) : FailureState(error)

            data class WhileDeactivateBinding(
                override val error: PaymentError,
                val isCritical: Boolean = true
            ) : FailureState(error)
        }
    }

    data class ThreeDSMethodWebView(val paymentOrderResponseBody: PaymentOrderResponseBody) :
        PaymentState

    data class ThreeDSWebViewChallenge(val paymentOrderResponseBody: PaymentOrderResponseBody) :
        PaymentState

    sealed interface ThreeDsEvent : PaymentState {
        data object Initial : ThreeDsEvent
        /**
         * When no text is passed, the default is resolved through StringResourceFormatter each
         * time an instance is constructed.
         */
        data class JustASecond(
            val text: StringResource? = StringResourceFormatter.resolve(R
                    .string.ecom_wait_a_second)
        ) : ThreeDsEvent

        data object UpdateSessionId : ThreeDsEvent
        /**
         * A null bindingId lets this event be raised without a saved binding.
         */
        data class PaymentToken(val bindingId: String?) : ThreeDsEvent
        data class DeactivateBinding(val bindingId: String) : ThreeDsEvent
        data class PaymentOrder(
            val paymentTokenResponseBody: PaymentTokenResponseBody,
        ) : ThreeDsEvent

        data class Finish3dsMethod(
            val transactionId: String?,
            val hasRedirect: Boolean
        ) : ThreeDsEvent

        /**
         * Both results are nullable, so either or neither may be present.
         */
        data class FinishPayment(
            val cRes: String?,
            val paRes: String?
        ) : ThreeDsEvent
    }
}

package payment.state

import payment.result.RequestState

/** The SberPay screen is shown. */
data object SPayScreen : PaymentState

/** The SberPay SDK answered with this request state. */
data class SPayResult(val requestState: RequestState) : PaymentState

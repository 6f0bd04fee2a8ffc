package app.flow.type

/** A payment flow the SDK hands to an outside payment app. */
sealed interface PaymentFlowType

/** The SberPay SDK's flow (SPayFlowHelper). */
data object SPayFlow : PaymentFlowType

package modern.payments.ecomAndroid.domain.model

/** The ways to pay a session offers, as the reducer lists them. */
enum class PaymentMethod { Sbp, Spay, Binding, NewCard }

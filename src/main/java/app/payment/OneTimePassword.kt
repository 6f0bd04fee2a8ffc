/*
 * Payment event carrying a phone number, and equality depends on the phone alone.
 */
package app.payment

data class OneTimePassword(
    val phone: String,
) : PaymentEvent()

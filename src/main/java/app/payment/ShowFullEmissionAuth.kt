/*
 * Payment screen event carrying a list of authenticators whose element type is left open.
 */
package app.payment

data class ShowFullEmissionAuth(val authenticators: List<*>) : PaymentScreenEvent()

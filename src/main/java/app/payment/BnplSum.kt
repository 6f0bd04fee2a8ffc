/*
 * Holds a Long sum together with a currency that may be null.
 */
package app.payment

data class BnplSum(
    val sum: Long,
    val currency: String?
)

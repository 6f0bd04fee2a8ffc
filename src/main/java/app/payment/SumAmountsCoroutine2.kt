/*
 * Totals amount over all items; a null list gives null and an empty list gives 0.
 */
package app.payment

class SumAmountsCoroutine2(
    private val amounts: List<AmountItem>?
) {
    fun sum(): Long? = amounts?.sumOf { it.amount }
}

/*
 * Sums item amounts. A null list gives null; an empty list gives 0.
 */
package app.payment

class SumAmountsCoroutine(val items: List<OrderItem>?) {
    operator fun invoke(): Long? = items?.sumOf { it.amount }
}

/*
 * Turns a BNPL plan response into schedule items, one per payment, in the same order as the
 * payments list. The first and last entries are flagged. A null response, a missing graph or a
 * missing payments list gives null, not an empty list.
 */
package app.payment

import spay.sdk.R
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

class BnplPaymentMapper(private val source: PaymentPlanBnplResponseBody?) {

    fun map(): List<BnplPaymentItem>? {
        val graphBnpl = source?.graphBnpl ?: return null
        val payments = graphBnpl.payments ?: return null

        val mappedBnplPayments: MutableList<BnplPaymentItem> = mutableListOf()
        for ((index, payment) in payments.withIndex()) {
            mappedBnplPayments.add(
                BnplPaymentItem(
                    date = if (index == 0) {
                        // Only the first payment shows this fixed string instead of its date; with
                        // three payments, index 0 gets the string and indices 1 and 2 show their
                        // dates.
                        TextResolver.textOf(R.string.spay_bnpl_graph_first_item_write_off)
                    } else {
                        TextSourceFactory.create(payment.date, "text", payment.date)
                    },
                    amount = payment.amount,
                    currency = payment.currencyCode,
                    isFirstItem = index == 0,
                    isLastItem = index == (source?.graphBnpl?.payments?.size ?: 0) - 1
                )
            )
        }
        return mappedBnplPayments
    }
}

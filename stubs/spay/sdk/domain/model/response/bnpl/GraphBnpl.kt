// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk.domain.model.response.bnpl

data class GraphBnpl(val header: String?, val count: Int?, val payments: List<Payment>?) {
    data class Payment(val date: String, val amount: Long, val currency: String?)
}

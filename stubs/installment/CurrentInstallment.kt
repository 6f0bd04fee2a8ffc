/* Stand-in for the bank SDK's current installment (not in the tree, not served; imported as installment.CurrentInstallment, products.Installment and installment.GetInstallmentDetailUseCase.Converter.Data): one installment of a product, as its list row and detail screen read it. */
package installment

import java.io.Serializable

data class CurrentInstallment(
    val id: String,
    val term: Int,
    val amount: String,
    val paid: String,
    val total: String,
    val nextPaymentDate: String,
    val nextPaymentAmount: String,
    val startDate: String,
    val lastPaymentDate: String,
    val operationsCount: Int,
    val pdfUrl: String?,
    val purchases: List<InstallmentPurchase>?,
) : Serializable

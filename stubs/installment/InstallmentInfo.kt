/* Stand-in for the bank SDK's installment info (not in the tree, not served; imported as installment., products., product., installments., bankmodel. and dto.InstallmentInfo): a product's installments and rows, or an installment estimation; only the members the bank screens read. */
package installment

import java.io.Serializable
import ru.dorlevan.mbdg.android.finance.dto.ProductDetailItem

data class InstallmentInfo(
    val installments: List<CurrentInstallment>? = null,
    val items: List<ProductDetailItem>? = null,
    val plan: String? = null,
    val rates: List<String>? = null,
    val banner: InstallmentBanner? = null,
    val paymentDate: String? = null,
    val options: List<InstallmentOption>? = null,
    val summary: InstallmentSummary? = null,
    val purchases: List<InstallmentPurchase>? = null,
) : Serializable

/* Stand-in for the bank SDK's installment product data (not in the tree, not served; imported as installment.InstallmentMetaData): the product, its installment limit and the purchases that can go into an installment, and the banner the account screens show. */
package installment

import java.io.Serializable

data class InstallmentMetaData(
    val productId: String,
    val maxAmount: String?,
    val purchases: List<InstallmentPurchase>?,
    val banner: InstallmentBanner? = null,
) : Serializable

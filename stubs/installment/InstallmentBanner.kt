/* Stand-in for the bank SDK's installment banner (not in the tree, not served; imported as installment.InstallmentBanner): the estimation's banner of the chosen purchases, and the account screens' installment banner (title, subtitle). */
package installment

import java.io.Serializable

data class InstallmentBanner(
    val logoUrl: String?,
    val amountName: String?,
    val countPurchase: String?,
    val amountValue: String?,
    val title: String? = null,
    val subtitle: String? = null,
) : Serializable

/* Stand-in for the bank SDK's installment purchase (not in the tree, not served): a card purchase that can go into an installment or stands in one. */
package installment

import java.io.Serializable

data class InstallmentPurchase(
    val id: String,
    val name: String?,
    val amount: String?,
    val currencyIso: String,
    val logoUrl: String?,
) : Serializable

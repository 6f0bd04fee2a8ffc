/* Stand-in for the bank SDK's installment plan option (not in the tree, not served): a term with its commission and monthly payment (title: the monthly payment as the success message shows it). */
package installment

import java.io.Serializable

data class InstallmentOption(
    val term: Int,
    val commission: String,
    val monthlyPayment: String,
    val title: String?,
) : Serializable

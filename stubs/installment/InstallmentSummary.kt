/* Stand-in for the bank SDK's installment estimation summary (not in the tree, not served): how many purchases (title) for what sum (description). */
package installment

import java.io.Serializable

data class InstallmentSummary(val title: String?, val description: String?) : Serializable

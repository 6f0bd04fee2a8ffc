/* Stand-in for the bank SDK's installment estimation operation (not in the tree, not served): a purchase chosen for the installment, by id. */
package dto

import java.io.Serializable

data class InstallmentOperation(val id: String) : Serializable

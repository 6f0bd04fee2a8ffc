/*
 * One-time events for the details screen; the only one opens a receipt URL.
 */
package ru.drarerex.services.ui.replenish_operations

sealed class ReplenishOperationDetailsSideEffect {
    data class OpenReceiptUrl(val url: String) : ReplenishOperationDetailsSideEffect()
}

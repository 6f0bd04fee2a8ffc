/*
 * Lists the user actions the replenish operation details screen can send.
 */
package ru.drarerex.services.ui.replenish_operations

sealed class ReplenishOperationDetailsViewAction {
    data object OnRetryClick : ReplenishOperationDetailsViewAction()
    data class OnReceiptClick(val url: String) : ReplenishOperationDetailsViewAction()
}

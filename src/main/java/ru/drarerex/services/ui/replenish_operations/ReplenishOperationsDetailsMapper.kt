/*
 * Converts a network replenish operation details model into the UI model, working out a purchase
 * status, a formatted date and a filtered list of detail items. The status from mapStatus decides
 * whether receipt items are kept: they appear only when the status is approved. Each item becomes
 * a Receipt when it carries a receipt object and a Row otherwise, and it is dropped when required
 * text is missing.
 */
package ru.drarerex.services.ui.replenish_operations

import ru.drarerex.core.model.network.HistoryItemPurchaseStatus
import ru.drarerex.core.model.network.TroikaReplenishOperationDetails
import ru.drarerex.core.model.network.TroikaReplenishOperationDetailsReceipt
import ru.drarerex.core.model.network.TroikaReplenishOperationStatus
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.services.model.ReplenishOperationDetailsItem
import ru.drarerex.services.model.ReplenishOperationDetailsUi

object ReplenishOperationsDetailsMapper {

    private fun mapItem(
        name: String?,
        value: String?,
        receipt: TroikaReplenishOperationDetailsReceipt?,
        hideReceipt: Boolean,
    ): ReplenishOperationDetailsItem? {
        // Any item with a receipt object takes this branch, so it never falls back to a Row, even
        // when the receipt is hidden or incomplete.
        return if (receipt != null) {
            val receiptNameV = receipt.label
            val receiptLinkV = receipt.url
            when {
                hideReceipt -> null
                // Both label and url must be non-blank; a missing item name becomes an empty
                // string.
                receiptNameV.isNullOrBlank() || receiptLinkV.isNullOrBlank() -> null
                else -> ReplenishOperationDetailsItem.Receipt(
                    name = name.orEmpty(),
                    label = receiptNameV,
                    url = receiptLinkV,
                )
            }
        } else {
            val itemNameV = name
            val itemValueV = value
            when {
                itemNameV.isNullOrBlank() || itemValueV.isNullOrBlank() -> null
                else -> ReplenishOperationDetailsItem.Row(
                    name = itemNameV,
                    value = itemValueV,
                )
            }
        }
    }

    /**
     * A missing status counts as approved; a status object counts as declined only when failed is
     * true, and as pending otherwise, including when failed is null.
     */
    private fun mapStatus(status: TroikaReplenishOperationStatus?): HistoryItemPurchaseStatus {
        return when {
            status == null -> HistoryItemPurchaseStatus.STATUS_APPROVED
            status.failed == true -> HistoryItemPurchaseStatus.STATUS_DECLINED
            else -> HistoryItemPurchaseStatus.STATUS_PENDING
        }
    }

    fun map(details: TroikaReplenishOperationDetails): ReplenishOperationDetailsUi {
        val status = mapStatus(status = details.status)
        val hideReceipt = status == HistoryItemPurchaseStatus.STATUS_DECLINED ||
                status == HistoryItemPurchaseStatus.STATUS_PENDING
        return ReplenishOperationDetailsUi(
            dateTime = details.createdAt?.let {
                it.parseDate(
                    pattern = DatePattern.PATTERN_DEFAULT,
                )?.format(pattern = DatePattern.PATTERN_17)
            }.orEmpty(),
            amountValue = details.amount?.value,
            amountCurrency = details.amount?.currency?.toReplenishCurrency(),
            amountNote = details.amount?.note,
            status = status,
            statusMessage = details.status?.message,
            items = details.items?.mapNotNull {
                mapItem(
                    name = it.name,
                    value = it.value,
                    receipt = it.receipt,
                    hideReceipt = hideReceipt,
                )
            }.orEmpty(),
        )
    }
}

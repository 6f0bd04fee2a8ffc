package ru.drarerex.core.model

/**
 * Purchase statuses, each keeping its lowercase code in type: approved, pending, declined.
 */
enum class HistoryItemPurchaseStatus constructor(val type: String) {
    STATUS_APPROVED("approved"),
    STATUS_PENDING("pending"),
    STATUS_DECLINED("declined");
}

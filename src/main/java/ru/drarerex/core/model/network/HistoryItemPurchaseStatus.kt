package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

/**
 * Constant names carry a STATUS_ prefix that the SerializedName strings lack.
 */
enum class HistoryItemPurchaseStatus {

    @SerializedName("approved") STATUS_APPROVED, // Операция подтверждена
    @SerializedName("pending") STATUS_PENDING, // Операция не подтверждена
    @SerializedName("declined") STATUS_DECLINED // Операция отклонена
}

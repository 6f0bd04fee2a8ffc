package ru.drarerex.core.model.network

import oj.c_2

/**
 * Constant names carry a STATUS_ prefix that the c_2 strings lack.
 */
enum class HistoryItemPurchaseStatus {

    @c_2("approved") STATUS_APPROVED, // Операция подтверждена
    @c_2("pending") STATUS_PENDING, // Операция не подтверждена
    @c_2("declined") STATUS_DECLINED // Операция отклонена
}

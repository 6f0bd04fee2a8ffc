/*
 * Enumerates why orders are loaded: initial load, paging, refresh or retry.
 */
package ru.drarerex.market.model

enum class OrdersUpdateReason {
    BY_INIT, BY_PAGING, BY_REFRESH, BY_RETRY
}

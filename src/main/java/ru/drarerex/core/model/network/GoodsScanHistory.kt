/*
 * Groups banner places, history items, a hasMore flag and an empty-state value, all nullable.
 */
package ru.drarerex.core.model.network

data class GoodsScanHistory(
    val topBannerPlace: String?,
    val bottomBannerPlace: String?,
    val elements: List<GoodsScannerHistoryItem>?,
    val hasMore: Boolean?,
    val empty: GoodsScannerEmpty?
)

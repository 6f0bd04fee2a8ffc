/*
 * Groups replenishment data (webview, sber, information, result and paymentUid), all of it
 * nullable.
 */
package ru.drarerex.core.model.network

data class TroikaReplenish(
    val webview: TroikaReplenishWebView?,
    val sber: TroikaReplenishSber?,
    val information: Information?,
    val replenishmentResult: TroikaReplenishResult?,
    val paymentUid: String?,
)

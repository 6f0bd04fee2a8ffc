/*
 * Receipt reference made of a label string and a url string, both nullable.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishOperationDetailsReceipt(
    val label: String?,
    val url: String?
)

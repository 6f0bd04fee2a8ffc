/*
 * Sealed type for detail entries: each is either a plain name-value Row, or a Receipt that carries
 * a label and a url.
 */
package ru.drarerex.services.model

sealed class ReplenishOperationDetailsItem {
    data class Row(
        val name: String,
        val value: String
    ) : ReplenishOperationDetailsItem()

    data class Receipt(
        val name: String,
        val label: String,
        val url: String
    ) : ReplenishOperationDetailsItem()
}

/*
 * Icon description as three nullable strings: color, ticket and system.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishOperationIcon(
    val color: String?,
    val ticket: String?,
    val system: String?
)

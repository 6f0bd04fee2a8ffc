/*
 * Wraps the optional updatedAt string that is sent as operation list metadata.
 */
package ru.drarerex.core.model.network

data class OperationsUpdate(
    val updatedAt: String?
)

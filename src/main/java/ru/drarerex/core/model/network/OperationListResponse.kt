/*
 * Holds one page of operations, a more-pages flag and update metadata.
 */
package ru.drarerex.core.model.network

data class OperationListResponse(
    val elements: List<OperationResponse>?,
    val hasMore: Boolean?,
    val metadata: OperationsUpdate?
)

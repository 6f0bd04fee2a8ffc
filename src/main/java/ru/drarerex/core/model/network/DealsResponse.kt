/*
 * Groups a nullable list of DealResponse items with nullable hasMore and searchId values.
 */
package ru.drarerex.core.model.network

data class DealsResponse(
    val elements: List<DealResponse>?,
    val hasMore: Boolean?,
    val searchId: Long?
)

/*
 * Holds the id, name and optional logo of one deal match.
 */
package ru.drarerex.core.model.network

data class DealSearchResult(
    val id: Long,
    val name: String,
    val logo: String?,
)

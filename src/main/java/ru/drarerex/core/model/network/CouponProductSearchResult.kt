/*
 * Search result entry with a required id and name and an optional logo.
 */
package ru.drarerex.core.model.network

data class CouponProductSearchResult(
    val id: Long,
    val name: String,
    val logo: String?,
)

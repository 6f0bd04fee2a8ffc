/*
 * Models one search result as an id, its category id and a name.
 */
package ru.drarerex.core.model.network

data class FaqCardSearchResult(
    val id: Long,
    val categoryId: Long,
    val name: String,
)

/*
 * Holds one page of FAQ categories, and every field, including hasMore, is nullable.
 */
package ru.drarerex.core.model.network

data class FaqCategories(
    val searchId: Long?,
    val elements: List<FaqCategory>?,
    val metadata: FaqMetadata?,
    val hasMore: Boolean?
)

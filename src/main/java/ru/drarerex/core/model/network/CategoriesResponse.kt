package ru.drarerex.core.model.network

/** A page of categories. */
data class CategoriesResponse(
    val elements: List<CategoryResponse>?,
    val hasMore: Boolean?,
)

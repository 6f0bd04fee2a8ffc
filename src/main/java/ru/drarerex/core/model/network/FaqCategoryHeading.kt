/*
 * Groups a nullable list of FaqCategory values under an id and optional name.
 */
package ru.drarerex.core.model.network

data class FaqCategoryHeading(
    val id: Long,
    val name: String?,
    val categories: List<FaqCategory>?
)

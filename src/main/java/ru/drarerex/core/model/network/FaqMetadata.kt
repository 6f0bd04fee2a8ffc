/*
 * Carries one FaqCategory, which the type declares non-null, unlike FaqCategories' fields.
 */
package ru.drarerex.core.model.network

data class FaqMetadata(
    val category: FaqCategory
)

/*
 * Wraps an optional list of categories, each holding its own headings.
 */
package ru.drarerex.core.model.network

data class FacilitiesCategories(
    val categories: List<FacilitiesCategory>?,
)

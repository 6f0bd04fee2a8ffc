/*
 * Carries a nullable list of categories plus a nullable hasMore flag.
 */
package ru.drarerex.core.model.network

data class LeClickCategories(
    val elements: List<LeClickCategory>?,
    val hasMore: Boolean?,
)

/*
 * Pairs a nullable title with a nullable list of condition strings.
 */
package ru.drarerex.core.model.network

data class GoodsDealConditions(
    val title: String?,
    val items: List<String>?
)

/*
 * Pairs an optional icon string with optional text; either may be null.
 */
package ru.drarerex.core.model.network

data class ProductBadge(
    val icon: String?,
    val text: String?,
)

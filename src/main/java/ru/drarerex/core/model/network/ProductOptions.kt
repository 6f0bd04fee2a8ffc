/*
 * Holds option texts, a strike flag and an endAt string; all nullable.
 */
package ru.drarerex.core.model.network

data class ProductOptions(
    val title: String?,
    val subtitle: String?,
    val label: String?,
    val discount: String?,
    val strike: Boolean?,
    val endAt: String?,
)

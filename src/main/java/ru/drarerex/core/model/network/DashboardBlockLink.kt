/*
 * Describes a dashboard block link with a LinkType, text, value, menu id and Filter list, all
 * nullable.
 */
package ru.drarerex.core.model.network

data class DashboardBlockLink(
    val type: LinkType?,
    val text: String?,
    val value: String?,
    val menuId: Long?,
    val filters: List<Filter>?
)

/*
 * Describes one dashboard card. Only id is required, and every other field, balance included, may
 * be null.
 */
package ru.drarerex.core.model.network

data class HomeDashboardCard(
    val id: Long,
    val type: HomeDashboardCardType?,
    val logo: String?,
    val name: String?,
    val subtitle: String?,
    val state: HomeDashboardCardState?,
    val balance: Float?,
    val link: Link?,
)

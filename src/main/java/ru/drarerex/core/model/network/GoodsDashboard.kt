/*
 * Dashboard payload: a title, content blocks, a has-more flag and menu entries, all nullable.
 */
package ru.drarerex.core.model.network

data class GoodsDashboard(
    val title: String?,
    val blocks: List<GoodsDashboardBlock>?,
    val hasMore: Boolean?,
    val menu: List<GoodsMenu>?,
)

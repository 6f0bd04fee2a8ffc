/*
 * Holds a nullable list of dashboard blocks and a nullable hasMore flag.
 */
package ru.drarerex.core.model.network

data class HomeDashboard(
    val blocks: List<HomeDashboardBlock>?,
    val hasMore: Boolean?,
)

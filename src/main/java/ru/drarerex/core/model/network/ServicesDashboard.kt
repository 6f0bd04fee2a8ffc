/*
 * Holds an optional dashboard title and an optional list of dashboard blocks.
 */
package ru.drarerex.core.model.network

data class ServicesDashboard(
    val title: String?,
    val blocks: List<ServicesDashboardBlock>?
)

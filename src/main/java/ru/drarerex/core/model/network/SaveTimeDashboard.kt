/*
 * Pairs an optional dashboard title with its optional list of blocks.
 */
package ru.drarerex.core.model.network

data class SaveTimeDashboard(
    val title: String?,
    val blocks: List<SaveTimeDashboardBlock>?
)

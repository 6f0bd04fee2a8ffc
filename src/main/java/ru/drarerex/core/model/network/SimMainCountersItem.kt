/*
 * Describes one counter, with value and unit kept as strings, a Double progress and a
 * SimPackageType.
 */
package ru.drarerex.core.model.network

data class SimMainCountersItem(
    val value: String?,
    val unit: String?,
    val description: String?,
    val tooltip: SimTooltip?,
    val important: Boolean?,
    val progress: Double?,
    val type: SimPackageType?,
)

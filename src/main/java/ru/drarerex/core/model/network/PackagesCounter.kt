/*
 * Describes one usage counter: its labels, validity text, progress value and near-expiry notice.
 */
package ru.drarerex.core.model.network

data class PackagesCounter(
    val title: String?,
    val validity: String?,
    val progress: Double?,
    val important: Boolean?,
    val name: String?,
    val value: String?,
    val endIsNear: PackagesCounterEndIsNear?,
)

/*
 * Holds one screen's payload, with a title, menu entries, info, counters and flags, all of them
 * nullable.
 */
package ru.drarerex.core.model.network

data class SimMain(
    val title: String?,
    val menu: List<SimMainMenu>?,
    val info: SimMainInfo?,
    val counters: SimMainCounters?,
    val activated: Boolean?,
    val btnLabel: String?,
    val updatedAt: String?,
)

/*
 * Groups counter items under a name; both fields may be missing.
 */
package ru.drarerex.core.model.network

data class SimMainCounters(
    val name: String?,
    val items: List<SimMainCountersItem>?,
)

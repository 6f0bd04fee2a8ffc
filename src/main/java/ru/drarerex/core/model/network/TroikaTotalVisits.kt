/*
 * Pairs an optional name with an optional icon string.
 */
package ru.drarerex.core.model.network

data class TroikaTotalVisits(
    val name: String?,
    val icon: String?
)

/*
 * Pairs a name and enabled flag with a status value, all three nullable.
 */
package ru.drarerex.core.model.network

data class ExpiringBonusesStatus(
    val name: String?,
    val enabled: Boolean?,
    val value: ExpiringBonusesStatusValue?,
)

/*
 * Pairs a nullable label with a nullable value string.
 */
package ru.drarerex.core.model.network

data class ExpiringBonusesPhone(
    val label: String?,
    val value: String?
)

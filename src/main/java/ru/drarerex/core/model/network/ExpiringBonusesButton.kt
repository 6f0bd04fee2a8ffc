/*
 * Describes a button by a nullable label plus nullable primary and proceed flags.
 */
package ru.drarerex.core.model.network

data class ExpiringBonusesButton(
    val label: String?,
    val primary: Boolean?,
    val proceed: Boolean?
)

/*
 * Wraps one nullable Information value, unlike ErrorInformation, which requires it.
 */
package ru.drarerex.core.model.network

data class ExpiringBonusesInformation(
    val information: Information?
)

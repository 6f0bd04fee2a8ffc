/*
 * Pairs a non-null Long id with a nullable name string.
 */
package ru.drarerex.core.model.network

data class PartnerEarnInfoBonusCondition(
    val id: Long,
    val name: String?,
)

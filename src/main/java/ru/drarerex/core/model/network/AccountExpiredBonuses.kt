/*
 * Pairs a status level from AccountExpiredBonusesType with a string value shown for expiring
 * bonuses.
 */
package ru.drarerex.core.model.network

data class AccountExpiredBonuses(
    val status: AccountExpiredBonusesType,
    val value: String,
)

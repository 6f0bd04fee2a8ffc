/*
 * Holds an account's earned bonuses as text, alongside its expired-bonus details.
 */
package ru.drarerex.core.model.network

data class ProfileBasicTopAccount(
    val earnedBonuses: String,
    val expiredBonuses: AccountExpiredBonuses,
)

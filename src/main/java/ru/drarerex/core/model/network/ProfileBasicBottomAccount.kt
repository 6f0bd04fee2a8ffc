/*
 * Coins and bonuses are required integers; expiringBonuses may be null.
 */
package ru.drarerex.core.model.network

data class ProfileBasicBottomAccount(
    val coins: Int,
    val bonuses: Int,
    val expiringBonuses: Int?
)

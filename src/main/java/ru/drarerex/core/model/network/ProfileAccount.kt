/*
 * Holds two non-null integer balances: available bonuses and coins.
 */
package ru.drarerex.core.model.network

data class ProfileAccount(
    val availableBonuses: Int,
    val coins: Int
)

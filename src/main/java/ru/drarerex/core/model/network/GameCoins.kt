/*
 * Pair of current and maximum counts, used for achievement progress and quest coins.
 */
package ru.drarerex.core.model.network

data class GameCoins(
    val current: Int,
    val maximum: Int
)

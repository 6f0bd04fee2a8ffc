/*
 * Current and maximum coin counts, shaped like GameCoins but declared as a separate type.
 */
package ru.drarerex.core.model.network

data class GameQuestGroupNewCoins(
    val current: Int,
    val maximum: Int
)

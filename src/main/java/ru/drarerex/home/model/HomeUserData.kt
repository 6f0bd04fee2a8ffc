/*
 * User display data, with both balances kept as strings and level progress as a float.
 */
package ru.drarerex.home.model

data class HomeUserData(
    val avatar: String,
    val name: String,
    val bonusBalance: String,
    val jettonBalance: String,
    val levelProgress: Float,
    val levelNumber: Int,
    val isLastLevel: Boolean,
)

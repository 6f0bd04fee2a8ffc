/*
 * Pairs a required level with a nullable experience amount.
 */
package ru.drarerex.core.model.network

data class GameUserStatus(
    val level: GameLevel,
    val experience: Int?,
)

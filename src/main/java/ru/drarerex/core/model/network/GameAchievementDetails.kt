/*
 * Immutable holder for one achievement's details, with optional image, message and progress
 * counts.
 */
package ru.drarerex.core.model.network

data class GameAchievementDetails(
    val id: Long,
    val name: String,
    val body: String,
    val image: String?,
    val message: String?,
    val progress: GameCoins?
)

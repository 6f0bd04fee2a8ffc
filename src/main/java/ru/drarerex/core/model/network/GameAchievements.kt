/*
 * Wraps a list of GameAchievement items as one value.
 */
package ru.drarerex.core.model.network

data class GameAchievements(
    val elements: List<GameAchievement>
)

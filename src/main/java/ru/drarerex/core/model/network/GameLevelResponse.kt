/*
 * Wraps a non-null list of GameLevel elements.
 */
package ru.drarerex.core.model.network

data class GameLevelResponse(
    val elements: List<GameLevel>
)

/*
 * Holds current and maximum experience; either value may be null.
 */
package ru.drarerex.core.model.network

data class GameQuestGroupExperience(
    val current: Int?,
    val maximum: Int?,
)

/*
 * Wraps a nullable list of quest groups.
 */
package ru.drarerex.core.model.network

data class GameQuestGroups(val groups: List<GameQuestGroup>?)

package ru.drarerex.core.model.network

/** The quest groups with their quests, as the quests screen shows them. */
data class GameQuests(
    val elements: List<GameQuestGroupExpanded>,
)

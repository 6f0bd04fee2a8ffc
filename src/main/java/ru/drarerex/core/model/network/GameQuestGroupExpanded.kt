/*
 * Quest group together with its coin counts and contained quests; questsCount is held as text.
 */
package ru.drarerex.core.model.network

data class GameQuestGroupExpanded(
    val id: Long,
    val name: String,
    val questsCount: String,
    val image: String?,
    val coins: GameCoins,
    val quests: List<GameQuestNew>,
)

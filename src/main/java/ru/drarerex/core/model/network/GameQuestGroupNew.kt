/*
 * Quest group summary without its quests, using its own current and maximum coin type.
 */
package ru.drarerex.core.model.network

data class GameQuestGroupNew(
    val id: Long,
    val name: String,
    val questsCount: String,
    val image: String?,
    val coins: GameQuestGroupNewCoins
)

/*
 * Quest details: name, brief, coin counts and the full list of stages.
 */
package ru.drarerex.core.model.network

data class GameQuestDetails(
    val id: Long,
    val name: String,
    val brief: String,
    val coins: GameCoins,
    val stages: List<GameQuestNewStage>
)

package ru.drarerex.core.model.network

/** One stage of a quest: its name, the coins it gives and the trips it takes. */
data class GameQuestNewStage(
    val name: String?,
    val coins: String?,
    val progress: GameCoins?,
)

/*
 * Quest entry that carries only its id, name and current stage.
 */
package ru.drarerex.core.model.network

data class GameQuestNew(
    val id: Long,
    val name: String,
    val currentStage: GameQuestNewStage
)

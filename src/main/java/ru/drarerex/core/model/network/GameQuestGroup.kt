/*
 * Bundles a quest group's experience, images, quest count and quests; all but id nullable.
 */
package ru.drarerex.core.model.network

data class GameQuestGroup(
    val id: Long,
    val name: String?,
    val experience: GameQuestGroupExperience?,
    val images: GameQuestGroupImages?,
    val questsCount: Int?,
    val quests: List<GameQuest>?,
)

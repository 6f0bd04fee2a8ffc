package ru.drarerex.core.model.network

/**
 * id and name are declared non-null, while progress and image are nullable.
 */
data class GameAchievement(
   val id: Long,
   val name: String,
   val progress: Int?,
   val image: String?
)

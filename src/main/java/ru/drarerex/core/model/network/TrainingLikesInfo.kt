/*
 * Liked flag and like count for a training and slide id, all nullable.
 */
package ru.drarerex.core.model.network

data class TrainingLikesInfo(
    val trainingId: Long?,
    val slideId: Long?,
    val liked: Boolean?,
    val likesCount: Int?,
)

/*
 * Holds a training's style, progress, slide timeout, share text and slides, all nullable.
 */
package ru.drarerex.core.model.network

data class Training(
    val id: Long?,
    val style: TrainingStyle?,
    val completed: Boolean?,
    val slideTimeout: Int?,
    val lastCompletedNumber: Int?,
    val shareText: String?,
    val ordCreative: OrdCreative?,
    val slides: List<Slide>?,
)

/*
 * Pairs a liked flag with a like count; either may be null.
 */
package ru.drarerex.core.model.network

data class TrainingLike(
    val liked: Boolean?,
    val likesCount: Int?,
)

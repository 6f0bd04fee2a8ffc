package ru.drarerex.core.model.network

/** The answer to a finished training: result is "success" when it was counted. */
data class TrainingComplete(
    val result: String?,
)

/*
 * Immutable snapshot of a load: its LoadingState, progress and an optional error message.
 */
package ru.drarerex.help.model

import ru.drarerex.core.model.entity.LoadingState

data class LogsState(
    val state: LoadingState,
    val progress: Float,
    val error: String?
)

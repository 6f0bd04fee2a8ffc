/*
 * Immutable UI state: the load status and the digits entered so far.
 */
package ru.drarerex.auth.ui.recovery.password

import ru.drarerex.core.model.entity.ScreenState

data class PasswordScreenState(
    val screenState: ScreenState,
    val input: String = "",
)

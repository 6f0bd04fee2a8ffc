/*
 * Holds the immutable state the confirm-password screen renders, with empty input and no errors by
 * default.
 */
package ru.drarerex.auth.ui.recovery.confirm_password

import ru.drarerex.core.model.entity.ScreenState

data class ConfirmPasswordScreenState(
    val screenState: ScreenState,
    val input: String = "",
    val inputError: String? = null,
    val isWrongPassword: Boolean = false,
)

/*
 * Immutable screen state: input length sets the filled dots, and a null inputError hides the
 * error.
 */
package ru.drarerex.auth.ui.sign_up.confirm_password

import ru.drarerex.core.model.entity.ScreenState

data class ConfirmPasswordScreenState(
    val screenState: ScreenState,
    val title: String = "",
    val subtitle: String = "",
    val input: String = "",
    val inputError: String? = null,
)

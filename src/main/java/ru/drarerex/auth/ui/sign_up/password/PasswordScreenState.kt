/*
 * Holds what the password screen draws: the input length fills dots, and a non-null inputError
 * shows an error line.
 */
package ru.drarerex.auth.ui.sign_up.password

import ru.drarerex.core.model.entity.ScreenState

data class PasswordScreenState(
    val screenState: ScreenState,
    val title: String = "",
    val subtitle: String = "",
    val input: String = "",
    val inputError: String? = null,
)

/*
 * Holds one immutable snapshot of the password screen; only screenState lacks a default, so a
 * state can be built from it alone, with other fields changed through the data class copy.
 */
package ru.drarerex.auth.ui.sign_in.password

import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.AuthPasswordMetadataForgotPassword

internal data class PasswordScreenState(
    val screenState: ScreenState,
    val isSignedIn: Boolean = false,
    val isBiometricAuthAvailable: Boolean = false,
    val title: String = "",
    val forgotPassword: AuthPasswordMetadataForgotPassword? = null,
    val input: String = "",
    val inputError: String? = null,
)

/*
 * Password-screen side effect; OnNavigationAction carries a sign-up navigation action for the
 * caller.
 */
package ru.drarerex.auth.ui.sign_up.password

import ru.drarerex.auth.model.SignUpNavigationAction

sealed class PasswordSideEffect {
    data class OnNavigationAction(val action: SignUpNavigationAction) : PasswordSideEffect()
}

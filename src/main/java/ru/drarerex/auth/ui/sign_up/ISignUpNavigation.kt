/*
 * Declares the callback that sign-up screens use to report a navigation action.
 */
package ru.drarerex.auth.ui.sign_up

import ru.drarerex.auth.model.SignUpNavigationAction

interface ISignUpNavigation {

    fun onNavigationAction(action: SignUpNavigationAction)

}

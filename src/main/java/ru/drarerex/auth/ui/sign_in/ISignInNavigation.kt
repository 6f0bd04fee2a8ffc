package ru.drarerex.auth.ui.sign_in

import ru.drarerex.auth.model.SignInNavigationAction

/**
 * Implemented by the host activity; subscreens reach it by casting their activity.
 */
interface ISignInNavigation {

    /**
     * Ask view model of sign in screen to handle navigation action.
     */
    fun onNavigationAction(action: SignInNavigationAction)
}

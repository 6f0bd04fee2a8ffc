package ru.drarerex.auth.ui.sign_in

import androidx.fragment.app.Fragment

/**
 * Subscreen of sign in screen, should implement to observe [ISignInNavigation]
 */
interface ISignInSubscreen {

    /**
     * Parent [ISignInNavigation] or null if [ISignInNavigation] is not implemented by
     * parent activity.
     */
    fun getSignInNavigation(fragment: Fragment): ISignInNavigation? =
        fragment.activity as? ISignInNavigation
}

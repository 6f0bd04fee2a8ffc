package ru.drarerex.auth.ui.sign_in

import androidx.fragment.app.Fragment

/**
 * Subscreen of sign in screen, should implement to observe [ISignInNavigation]
 */
internal interface ISignInSubscreen {

    /**
     * Parent [ISignInNavigation] or null if [ISignInNavigation] is not implemented by
     * parent activity.
     */
    val Fragment.signInNavigation: ISignInNavigation?
        get() = activity as? ISignInNavigation
}

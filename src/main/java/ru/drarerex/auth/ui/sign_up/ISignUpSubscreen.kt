/*
 * Finds a sign-up screen's navigation callback by checking whether its hosting activity implements
 * it.
 */
package ru.drarerex.auth.ui.sign_up

import androidx.fragment.app.Fragment

interface ISignUpSubscreen {

    fun getSignUpNavigation(fragment: Fragment): ISignUpNavigation? =
        fragment.activity as? ISignUpNavigation

}

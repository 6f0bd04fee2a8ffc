/*
 * Sign-up navigation requests form a sealed set, so a when over them can be exhaustive;
 * next-screen routing here is typed by AuthRegistrationNextScreenType rather than
 * AuthNextScreenType.
 */
package ru.drarerex.auth.model

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.AuthRegistrationNextScreenType

sealed class SignUpNavigationAction {

    data class PopBackstack(
        val count: Int
    ) : SignUpNavigationAction()

    data class PushFragment(
        val fragment: Fragment
    ) : SignUpNavigationAction()

    data object OpenCallCenter : SignUpNavigationAction()

    data object PerformBack : SignUpNavigationAction()

    data object OpenMain : SignUpNavigationAction()

    /**
     * The phone number defaults to null, so this case can be built without one.
     */
    data class OpenSignIn(val phoneNumber: String? = null) : SignUpNavigationAction()

    data class OpenByNextScreen(
        val nextScreenType: AuthRegistrationNextScreenType?,
        val captchaErrorMessage: String? = null
    ) : SignUpNavigationAction()
}

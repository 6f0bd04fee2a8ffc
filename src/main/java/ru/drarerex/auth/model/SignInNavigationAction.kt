/*
 * Sign-in navigation requests form a closed set here: because the class is sealed, a when over its
 * cases can be exhaustive, so a new case must be handled by every such when.
 */
package ru.drarerex.auth.model

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.AuthNextScreenType

sealed class SignInNavigationAction {

    data class PopBackstack(
        val count: Int
    ) : SignInNavigationAction()

    data object OpenCallCenter : SignInNavigationAction()

    data object PerformBack : SignInNavigationAction()

    data object OpenMain : SignInNavigationAction()

    data object SignOut : SignInNavigationAction()

    data class OpenSignUp(val phoneNumber: String? = null) : SignInNavigationAction()

    data class PushFragment(
        val fragment: Fragment
    ) : SignInNavigationAction()

    /**
     * Both fields may be null, and the captcha message defaults to null when omitted.
     */
    data class OpenSignInByNextScreen(
        val nextScreenType: AuthNextScreenType?,
        val captchaErrorMessage: String? = null
    ) : SignInNavigationAction()

    data class OpenRecoveryByNextScreen(
        val nextScreenType: AuthNextScreenType?
    ) : SignInNavigationAction()
}

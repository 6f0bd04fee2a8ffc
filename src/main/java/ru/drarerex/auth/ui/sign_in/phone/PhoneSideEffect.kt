/*
 * Sealed one-shot events; its only case wraps a SignInNavigationAction.
 */
package ru.drarerex.auth.ui.sign_in.phone

import ru.drarerex.auth.model.SignInNavigationAction

internal sealed class PhoneSideEffect {
    data class OnNavigationAction(val action: SignInNavigationAction) : PhoneSideEffect()
}

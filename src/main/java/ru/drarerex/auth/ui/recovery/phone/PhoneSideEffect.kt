/*
 * Effects emitted by the phone screen; its only case wraps a SignInNavigationAction.
 */
package ru.drarerex.auth.ui.recovery.phone

import ru.drarerex.auth.model.SignInNavigationAction

sealed class PhoneSideEffect {
    data class OnNavigationAction(val action: SignInNavigationAction) : PhoneSideEffect()
}

/*
 * Models the one-off actions the phone screen can request: opening a browser link, showing a
 * dialog, or taking a sign-up navigation step.
 */
package ru.drarerex.auth.ui.sign_up.phone

import androidx.fragment.app.DialogFragment
import ru.drarerex.auth.model.SignUpNavigationAction

/**
 * Sealed, so a when over these three cases can be exhaustive.
 */
sealed class PhoneSideEffect {
    data class OpenLinkInBrowser(val url: String) : PhoneSideEffect()
    data class OpenDialogFragment(val modal: DialogFragment) : PhoneSideEffect()
    data class OnNavigationAction(val action: SignUpNavigationAction) : PhoneSideEffect()
}

/*
 * Navigation steps for the phone-change flow: push a fragment, open the call center, or close with
 * a notification.
 */
package ru.drarerex.profile.model

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.MicroNotification

sealed class ChangePhoneNavigationAction {
    data class PushFragment(val fragment: Fragment) : ChangePhoneNavigationAction()
    data object OpenCallCenter : ChangePhoneNavigationAction()
    data class CloseResult(val microalert: MicroNotification) : ChangePhoneNavigationAction()
}

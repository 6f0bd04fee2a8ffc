/*
 * Closed set of navigation requests passed to IWebChatNavigation.onNavigationAction. Two variants
 * carry the fragment or dialog to show; the rest are argument-free singletons.
 */
package ru.drarerex.web_chat.model

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

sealed class WebChatNavigationAction {
    data object PerformBack : WebChatNavigationAction()
    data class PushDialogFragment(val dialogFragment: DialogFragment) : WebChatNavigationAction()

    data class PushFragment(
        val fragment: Fragment,
    ) : WebChatNavigationAction()

    data object OpenLivetex : WebChatNavigationAction()
    data object ProcessAgreementAccepted : WebChatNavigationAction()
    data object ProcessUserDataSent : WebChatNavigationAction()
}

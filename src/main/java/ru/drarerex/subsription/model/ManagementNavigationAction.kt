package ru.drarerex.subsription.model

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.Link

/** Navigation inside the subscription management screen (ManagementFragment and its subscreens). */
sealed class ManagementNavigationAction {
    class PushFragment(val fragment: Fragment) : ManagementNavigationAction()
    data class OpenByLink(val link: Link) : ManagementNavigationAction()
    object CloseResult : ManagementNavigationAction()
}

/*
 * Sealed set of navigation commands: show another Fragment, return a Link as the result, or close.
 */
package ru.drarerex.help.model

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.Link

sealed class AskNavigationAction {

    data class PushFragment(val fragment: Fragment) : AskNavigationAction()
    data class Result(val link: Link) : AskNavigationAction()
    data object Close : AskNavigationAction()

}

/*
 * Closed set of navigation requests: push a given fragment, open info with the back stack cleared,
 * open a FAQ category by id, or follow a link.
 */
package ru.drarerex.maxima.ui.model

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.Link

sealed class MaximaNavigationAction {

    data class PushFragment(val fragment: Fragment) : MaximaNavigationAction()

    data object OpenInfoAndClearBackstack : MaximaNavigationAction()

    data class OpenFaqCategory(val categoryId: Long) : MaximaNavigationAction()

    data class OpenByLink(val link: Link) : MaximaNavigationAction()

}

/*
 * Internal sealed navigation set whose only case carries a fragment to push.
 */
package ru.drarerex.auth.model

import androidx.fragment.app.Fragment

internal sealed class UnauthorizedReplenishNavigationAction {

    data class PushFragment(
        val fragment: Fragment
    ) : UnauthorizedReplenishNavigationAction()
}

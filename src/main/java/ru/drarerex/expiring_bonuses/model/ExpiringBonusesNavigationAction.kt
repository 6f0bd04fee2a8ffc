/*
 * Describes the three navigation requests of the expiring-bonuses feature: show a dialog, push a
 * fragment, open a link.
 */
package ru.drarerex.expiring_bonuses.model

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import ru.drarerex.core.model.network.Link

/**
 * Sealed, so a when over it needs no else branch.
 */
sealed class ExpiringBonusesNavigationAction {

    data class OpenDialog(
        val dialogFragment: DialogFragment
    ) : ExpiringBonusesNavigationAction()

    data class PushFragment(
        val fragment: Fragment
    ) : ExpiringBonusesNavigationAction()

    data class OpenByLink(
        val link: Link
    ) : ExpiringBonusesNavigationAction()

}

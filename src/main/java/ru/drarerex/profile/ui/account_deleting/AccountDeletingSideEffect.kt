/*
 * One-shot events for the host; the one case carries a MainNavigationAction for the host to run.
 */
package ru.drarerex.profile.ui.account_deleting

import ru.drarerex.core.model.entity.MainNavigationAction

sealed class AccountDeletingSideEffect {

    data class OnNavigationAction(val action: MainNavigationAction) : AccountDeletingSideEffect()

}

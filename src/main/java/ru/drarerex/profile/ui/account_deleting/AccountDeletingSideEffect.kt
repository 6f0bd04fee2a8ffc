package ru.drarerex.profile.ui.account_deleting

import ru.drarerex.core.model.entity.MainNavigationAction

/**
 * One-off events sent to the host; navigation is the only kind.
 */
internal sealed class AccountDeletingSideEffect {

    data class OnNavigationAction(val action: MainNavigationAction) : AccountDeletingSideEffect()

}

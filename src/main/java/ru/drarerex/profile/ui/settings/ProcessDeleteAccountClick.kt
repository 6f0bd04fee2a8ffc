/*
 * Requests navigation to the account deleting screen by posting a side effect that pushes a new
 * fragment instance; state is untouched.
 */
package ru.drarerex.profile.ui.settings

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.profile.ui.account_deleting.AccountDeletingFragment

internal suspend fun Syntax<SettingsScreenState, SettingsSideEffect>.processDeleteAccountClick() {
    postSideEffect(SettingsSideEffect.OnNavigationAction(MainNavigationAction.PushFragment(AccountDeletingFragment.newInstance())))
}

/*
 * Declares one-off effects the services screen can emit, here a wrapper around a main navigation
 * action.
 */
package ru.drarerex.bonus_plus.ui.tabs.services

import ru.drarerex.core.model.entity.MainNavigationAction

internal sealed class ServicesSideEffect {

    data class OnNavigationAction(val action: MainNavigationAction) : ServicesSideEffect()

}

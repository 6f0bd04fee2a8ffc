/*
 * Receives main-screen navigation actions, usually from the hosting activity.
 */
package ru.drarerex.core_ui.ui.main

import ru.drarerex.core.model.entity.MainNavigationAction

interface IMainNavigation {
    fun onNavigationAction(action: MainNavigationAction)
}

/*
 * Single callback through which child screens hand navigation actions to their host.
 */
package ru.drarerex.troika_confirmation.ui.troika_confirmation

import ru.drarerex.troika_confirmation.model.TroikaConfirmationNavigationAction

interface ITroikaConfirmationNavigation {
    fun onNavigationAction(action: TroikaConfirmationNavigationAction)
}

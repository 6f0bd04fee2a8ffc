/*
 * Events sent from the profile tab's view; all are parameterless singletons except the menu item
 * click, which carries its channel.
 */
package ru.drarerex.profile.ui.profile.tab_profile

import ru.drarerex.core.model.network.ContactCenterChannel

sealed class TabProfileViewAction {
    data object OnScreenInit : TabProfileViewAction()
    data object OnPromoCodesClick : TabProfileViewAction()
    data object OnDocumentsClick : TabProfileViewAction()
    data object OnCheckUpdateClick : TabProfileViewAction()
    data object OnRateAppClick : TabProfileViewAction()
    data object OnLogoutClick : TabProfileViewAction()
    data object OnFaqClick : TabProfileViewAction()
    data object OnLogsClick : TabProfileViewAction()
    data object OnTutorialClick : TabProfileViewAction()
    data object OnHistoryOperationClick : TabProfileViewAction()
    /**
     * The chosen contact-center channel travels with the click, so one action covers every
     * channel.
     */
    data class OnMenuItemClick(val item: ContactCenterChannel) : TabProfileViewAction()
}

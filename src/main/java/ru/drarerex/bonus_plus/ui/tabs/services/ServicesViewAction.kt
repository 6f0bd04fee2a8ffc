/*
 * Closed set of user events on the services tab, each carrying only the data that event needs;
 * because the class is sealed, a new subclass is flagged by the compiler wherever a when over it
 * must be exhaustive.
 */
package ru.drarerex.bonus_plus.ui.tabs.services

import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.Link

sealed class ServicesViewAction {

    data class OnBannerVisibilityChange(
        val banner: BannerResponse,
        val isVisible: Boolean,
        val place: String
    ) : ServicesViewAction()

    data class OnBannerClick(val banner: BannerResponse) : ServicesViewAction()

    data class OnAdClick(val id: Long?) : ServicesViewAction()

    data class OnLinkClick(val link: Link?) : ServicesViewAction()

    data class OnPartnerClick(val id: Long) : ServicesViewAction()

    /**
     * Events with no payload are data objects, so each is a single instance with a readable
     * toString.
     */
    data object OnPartnerMoreClick : ServicesViewAction()

    data object OnRetryClick : ServicesViewAction()

    data object ResetBannersTracker : ServicesViewAction()

    data object OnFabClick : ServicesViewAction()

}

/*
 * User events the bonus-plus screen can send: retry, clicks on favourites, purchases, menu tabs,
 * ads and banners, plus banner-visibility tracking events.
 */
package ru.drarerex.bonus_plus.ui

import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.BonusPlusHeaderType

sealed class BonusPlusViewAction {
    data object OnRetryClick : BonusPlusViewAction()
    data object OnFavouritesClick : BonusPlusViewAction()
    data object OnPurchasesClick : BonusPlusViewAction()
    data class OnMenuClick(val type: BonusPlusHeaderType) : BonusPlusViewAction()
    /**
     * The id is nullable, so handlers must cope with an ad that has no id.
     */
    data class OnAdClick(val id: Long?) : BonusPlusViewAction()
    data class OnBannerClick(val banner: BannerResponse) : BonusPlusViewAction()
    data class OnBannerVisibilityChange(
        val banner: BannerResponse,
        val isVisible: Boolean,
        val place: String
    ) : BonusPlusViewAction()
    data object OnBannersVisibilityChange : BonusPlusViewAction()
    data object ResetBannersTracker : BonusPlusViewAction()
}

/*
 * Declares a closed set of event values, each either a payload-free singleton object or a data
 * class carrying its arguments, so that code switching on HomeViewAction with when can cover every
 * case without an else branch.
 */
package ru.drarerex.home.ui.home

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.HomeMenu
import ru.drarerex.core.model.network.HomeStory
import ru.drarerex.core.model.network.Link
import ru.drarerex.home.model.CurrencyType

/**
 * Because the class is sealed, every subclass lives here; adding one makes each exhaustive when
 * over this type fail to compile until the new case is handled.
 */
sealed class HomeViewAction {
    data object ReloadData : HomeViewAction()

    data class OnAdClick(val id: Long?) : HomeViewAction()
    data class OnStoryClick(val story: HomeStory) : HomeViewAction()
    data class OnMenuClick(val menu: HomeMenu) : HomeViewAction()
    data class OnMenuSearch(val input: InputTextFieldState) : HomeViewAction()
    data object OnMenuSearchClearClick : HomeViewAction()
    /**
     * Place is part of the data class equality, so the same banner reported from two places yields
     * unequal actions.
     */
    data class OnBannerClick(val banner: BannerResponse, val place: String) : HomeViewAction()
    data class OnBannerVisibilityChange(
        val banner: BannerResponse,
        val isVisible: Boolean,
        val place: String,
    ) : HomeViewAction()

    data class OnAmountClick(val type: CurrencyType) : HomeViewAction()
    data object OnCurrencyModalDismiss : HomeViewAction()

    data object OnDrawerOpen : HomeViewAction()
    data object OnDrawerClose : HomeViewAction()

    data object OnRefreshEvent : HomeViewAction()
    data object OnProfileClick : HomeViewAction()
    data object OnNotificationClick : HomeViewAction()

    data object OnTooltipClick : HomeViewAction()
    data object OnTooltipCloseClick : HomeViewAction()

    /**
     * Unlike the other map actions, this carries a flag, so both ready and not-ready states can be
     * sent.
     */
    data class OnMapReady(val isReady: Boolean) : HomeViewAction()
    data object OnMapResetClick : HomeViewAction()
    data object OnMapClick : HomeViewAction()

    data object OnZharaFmPlayPauseClick : HomeViewAction()

    data object OnRetryClick : HomeViewAction()

    /**
     * Link is nullable here and in OnCardMoreClick, so a card button click may arrive with no
     * target.
     */
    data class OnCardButtonClick(val link: Link?) : HomeViewAction()
    data class OnCardMoreClick(val link: Link?) : HomeViewAction()
    data class OnCardSwap(val id: Long) : HomeViewAction()
}

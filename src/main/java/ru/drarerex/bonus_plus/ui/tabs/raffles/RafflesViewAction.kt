/*
 * Lists the user events the raffles screen can report; being sealed, a `when` over them can be
 * checked for exhaustiveness. Data objects carry no payload, while data classes carry the clicked
 * or shown item.
 */
package ru.drarerex.bonus_plus.ui.tabs.raffles

import ru.drarerex.core.model.network.BannerResponse

sealed class RafflesViewAction {

    data object OnFabClick : RafflesViewAction()

    data object OnPartnerMoreClick : RafflesViewAction()

    data class OnPartnerClick(val id: Long) : RafflesViewAction()

    data object OnRetryClick : RafflesViewAction()

    data class OnBannerClick(val banner: BannerResponse) : RafflesViewAction()

    /**
     * Carries both true and false visibility with a place string, so one event type covers a
     * banner entering and leaving view.
     */
    data class OnBannerVisibilityChange(val banner: BannerResponse, val isVisible: Boolean, val place: String) : RafflesViewAction()

    data object ResetBannersTracker : RafflesViewAction()

    data class OnAdClick(val id: Long?) : RafflesViewAction()

}

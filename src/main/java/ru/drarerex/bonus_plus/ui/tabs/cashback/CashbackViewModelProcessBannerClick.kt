/*
 * Logs a banner click for analytics, then asks the screen to open the banner's link.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse

private suspend fun CashbackViewModel.processBannerClick(
    banner: BannerResponse,
    place: String,
    intent: Syntax<CashbackScreenState, CashbackSideEffect>,
) {
    // Logging needs only an id and runs before the link check, so a banner without a link is still
    // logged.
    banner.id?.let { bannerId ->
        analyticsManager.logBannerClickEvent(
            bannerId.toLong(),
            place,
        )
    }

    val link = banner.link ?: return

    intent.postSideEffect(
        CashbackSideEffect.OnNavigationAction(
            action = MainNavigationAction.OpenByLink(link = link),
        )
    )
}

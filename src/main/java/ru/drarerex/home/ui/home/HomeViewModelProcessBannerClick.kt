/*
 * Logs a banner click with its id and place, then posts a side effect that opens the banner's
 * link.
 */
package ru.drarerex.home.ui.home

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse

internal suspend fun Syntax<HomeScreenState, HomeSideEffect>.processBannerClick(
    banner: BannerResponse,
    model: HomeViewModel,
    place: String,
) {
    banner.id?.also { bannerId ->
        model.analyticsManager.logBannerClickEvent(
            bannerId.toLong(),
            place,
        )
    }

    // A banner without a link still gets its click logged but opens nothing.
    val link = banner.link ?: return
    postSideEffect(
        HomeSideEffect.OnNavigationAction(
            navigationAction = MainNavigationAction.OpenByLink(
                link = link,
            )
        )
    )
}

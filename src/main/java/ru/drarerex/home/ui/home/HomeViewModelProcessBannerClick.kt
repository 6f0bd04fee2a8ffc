package ru.drarerex.home.ui.home

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse

private suspend fun Syntax<HomeScreenState, HomeSideEffect>.processBannerClick(
    banner: BannerResponse,
    model: HomeViewModel,
    place: String,
) {
    // A banner without an id is not logged but can still navigate.
    banner.id?.also { bannerId ->
        model.analyticsManager.logBannerClickEvent(
            bannerId = bannerId.toLong(),
            bannerPlace = place,
        )
    }

    // No link means no navigation, though the click is already logged.
    val link = banner.link ?: return
    postSideEffect(
        HomeSideEffect.OnNavigationAction(
            navigationAction = MainNavigationAction.OpenByLink(
                link = link,
            )
        )
    )
}

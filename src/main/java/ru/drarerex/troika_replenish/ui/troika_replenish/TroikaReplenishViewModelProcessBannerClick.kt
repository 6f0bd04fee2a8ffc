/*
 * Handles a banner click by logging analytics when the banner has an id, then emitting a
 * navigation side effect for its link.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse

internal suspend fun TroikaReplenishViewModel.processBannerClick(
    syntax: Syntax<RoublesReplenishScreenState, RoublesReplenishSideEffect>,
    banner: BannerResponse,
    place: String,
) {
    banner.id?.let { analyticsManager.logBannerClickEvent(it.toLong(), place) }
    // A banner without a link is still logged but triggers no navigation.
    val link = banner.link ?: return
    syntax.postSideEffect(
        RoublesReplenishSideEffect.OnNavigationAction(
            MainNavigationAction.OpenByLink(link)
        )
    )
}

/*
 * Handles a banner tap by logging a metro_map click event and then navigating to the banner's
 * link.
 */
package ru.drarerex.home.ui.metro_map

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse

private suspend fun MetroMapViewModel.processBannerClick(
    scope: Syntax<MetroMapScreenState, MetroMapSideEffect>,
    banner: BannerResponse
) {
    banner.id?.toLong()?.let {
        analyticsManager.logBannerClickEvent(it, "metro_map")
    }
    // The link is handled apart from the id, so a banner without an id still navigates.
    banner.link?.let { link ->
        scope.postSideEffect(
            MetroMapSideEffect.OnNavigationAction(
                MainNavigationAction.OpenByLink(link)
            )
        )
    }
}

/*
 * Records a banner tap in analytics and, when the banner has a link, posts a navigation side
 * effect that opens it.
 */
package ru.drarerex.bonus_plus.ui.tabs.deals

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse

internal suspend fun DealsViewModel.processBannerClick(
    scope: Syntax<DealsScreenState, DealsSideEffect>,
    banner: BannerResponse,
    place: String,
) {
    // A null id skips logging only; the link check below runs regardless.
    banner.id?.let { id ->
        analyticsManager.logBannerClickEvent(id.toLong(), place)
    }

    banner.link?.let { link -> scope.postSideEffect(DealsSideEffect.OnNavigationAction(MainNavigationAction.OpenByLink(link))) }
}

/*
 * Handles a banner tap by logging the click with its placement when the banner has an id, then
 * opening the banner's link.
 */
package ru.drarerex.bonus_plus.ui.tabs.coupons

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse

private suspend fun CouponsViewModel.processBannerClick(
    store: Syntax<CouponsScreenState, CouponsSideEffect>,
    banner: BannerResponse,
    place: String,
) {
    banner.id?.let {
        analyticsManager.logBannerClickEvent(it.toLong(), place)
    }
    // With no link, the click is still logged but nothing opens.
    val url = banner.link ?: return
    store.postSideEffect(CouponsSideEffect.OnNavigationAction(MainNavigationAction.OpenByLink(url)))
}

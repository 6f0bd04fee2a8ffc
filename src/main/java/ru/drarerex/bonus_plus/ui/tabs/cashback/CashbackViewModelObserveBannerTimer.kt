package ru.drarerex.bonus_plus.ui.tabs.cashback

import kotlinx.coroutines.delay
import ru.drarerex.core.model.entity.BannerTimerData

internal suspend fun CashbackViewModel.observeBannerTimer(
    bannerIdKey: Long,
    data: BannerTimerData,
) {
    // A hidden event logs nothing, but its arrival has already cancelled any pending wait.
    if (!data.isVisible) {
        return
    }

    // The view is logged only if no newer event for this banner arrives within a second.
    delay(1000L)

    // Each banner is logged once; it is marked only after logging succeeds, so failures retry
    // later.
    if (!bannerVisibilityTracker.contains(bannerIdKey)) {
        runCatching {
            analyticsManager.logBannerViewEvent(
                bannerIdKey,
                data.place,
            )

            bannerVisibilityTracker.add(bannerIdKey)
        }
    }
}

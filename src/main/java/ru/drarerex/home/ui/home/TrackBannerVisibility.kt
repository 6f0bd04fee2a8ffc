package ru.drarerex.home.ui.home

import kotlinx.coroutines.delay
import ru.drarerex.core.model.entity.BannerTimerData

// Logs a banner view once per banner after it has stayed visible for a second.
internal suspend fun HomeViewModel.trackBannerVisibility(data: BannerTimerData, bannerId: Long) {
    if (!data.isVisible) return
    delay(1000L)
    if (bannerId !in bannerVisibilityTracker) {
        runCatching {
            analyticsManager.logBannerViewEvent(bannerId, data.place)
            // Added only after logging succeeds, so a failed log is retried on the banner's next
            // visibility.
            bannerVisibilityTracker.add(bannerId)
        }
    }
}

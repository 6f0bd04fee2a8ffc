package ru.drarerex.bonus_plus.ui.tabs.cashback

import kotlinx.coroutines.flow.FlowCollector
import ru.drarerex.core.model.entity.BannerTimerData

/**
 * Never emits to the collector, so a failure ends the flow silently.
 */
class BannerVisibilityErrorHandler {
    // Errors of the banner visibility flow are ignored
    suspend operator fun invoke(collector: FlowCollector<in BannerTimerData>, e: Throwable) {}
}

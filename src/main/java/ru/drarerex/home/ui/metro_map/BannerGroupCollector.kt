package ru.drarerex.home.ui.metro_map

import com.hoc081098.flowext.GroupedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.drarerex.core.model.entity.BannerTimerData

/**
 * A [FlowCollector] of grouped [BannerTimerData] flow,
 * where grouping key is a banner id.
 * @param viewModel is the MetroMapViewModel instance.
 * @param scope is the coroutine scope to launch collectors.
 */
private class BannerGroupCollector(
    private val viewModel: MetroMapViewModel,
    private val scope: CoroutineScope
) : FlowCollector<GroupedFlow<Long, BannerTimerData>> {

    override suspend fun emit(value: GroupedFlow<Long, BannerTimerData>) {
        // Each group runs in its own coroutine, so one banner's wait never blocks another's.
        scope.launch {
            val bannerId = value.key
            // Upstream errors silently end this banner's group.
            value
                .catch {}
                .collectLatest { banner ->
                    if (banner.isVisible) {
                        // A view counts only after the banner stays visible 1000 ms; a newer item
                        // cancels this wait.
                        delay(1000L)
                        // If logging throws, the id stays untracked, so a later visible item
                        // retries.
                        if (bannerId !in viewModel.bannerVisibilityTracker) runCatching {
                            viewModel.analyticsManager.logBannerViewEvent(bannerId, banner.place)
                            viewModel.bannerVisibilityTracker += bannerId
                        }
                    }
                }
        }
    }

}

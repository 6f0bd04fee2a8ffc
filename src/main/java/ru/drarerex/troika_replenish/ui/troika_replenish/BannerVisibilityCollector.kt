/*
 * Takes groups of visibility events keyed by banner id and, for each group, starts a coroutine in
 * the given scope that logs a banner view through the view model and records the id in its
 * tracker.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish

import com.hoc081098.flowext.GroupedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.drarerex.core.model.entity.BannerTimerData

// Для каждой группы событий по id баннера: через 1 сек после события видимости
// логирует показ баннера, не более одного раза на id (через bannerVisibilityTracker).
internal class BannerVisibilityCollector(
    private val scope: CoroutineScope,
    private val viewModel: TroikaReplenishViewModel
) : FlowCollector<GroupedFlow<Long, BannerTimerData>> {

    /**
     * Returns right after launching, so groups are collected concurrently and emit never waits for
     * a group to finish.
     */
    override suspend fun emit(value: GroupedFlow<Long, BannerTimerData>) {
        scope.launch {
            val id = value.key
            value
                .catch { }
                .collect { data ->
                    if (!data.isVisible) return@collect
                    // A group's events are handled one at a time, so later events for this id wait
                    // for this delay and the check below.
                    delay(1_000L)
                    if (!viewModel.bannerVisibilityTracker.contains(id)) {
                        try {
                            viewModel.analyticsManager.logBannerViewEvent(id, data.place)
                            // The id is added only after logging returns, so if logging throws, a
                            // later visible event for this id tries again.
                            viewModel.bannerVisibilityTracker.add(id)
                        } catch (e: Throwable) {
                        }
                    }
                }
        }
    }
}

/*
 * Watches the timer data of each banner key and logs an analytics view once per banner id. Each
 * grouped flow gets its own coroutine in the given scope, so emit returns without waiting for the
 * group to finish.
 */
package ru.drarerex.bonus_plus.ui.tabs.deals

import com.hoc081098.flowext.GroupedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.drarerex.core.model.entity.BannerTimerData

internal class BannerCollector(
    private val viewModel: DealsViewModel,
    private val scope: CoroutineScope,
) : FlowCollector<GroupedFlow<Long, BannerTimerData>> {

    override suspend fun emit(value: GroupedFlow<Long, BannerTimerData>) {
        scope.launch {
            val id = value.key
            // A view is logged once, after the banner has stayed visible for a second
            value.catch {}.collectLatest { data ->
                if (!data.isVisible) return@collectLatest
                // collectLatest cancels this delay when a newer value for the same banner arrives,
                // so a banner hidden within the second logs nothing.
                delay(1000L)
                if (!viewModel.bannerVisibilityTracker.contains(id)) {
                    try {
                        viewModel.analyticsManager.logBannerViewEvent(
                            id,
                            data.place,
                        )
                        // The id is recorded only after logging succeeds, so a throwing log call
                        // leaves it untracked and a later visible value retries.
                        viewModel.bannerVisibilityTracker.add(id)
                    } catch (_: Throwable) {
                    }
                }
            }
        }
    }

}

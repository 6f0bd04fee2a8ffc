/*
 * Logs an analytics view for each banner that stays visible long enough. Each grouped flow, keyed
 * by banner id, is collected in its own coroutine on the given scope. collectLatest cancels a
 * pending delay when a newer update for that banner arrives, so a banner hidden within the second
 * is not logged.
 */
package ru.drarerex.bonus_plus.ui.tabs.coupons

import com.hoc081098.flowext.GroupedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.drarerex.core.model.entity.BannerTimerData

internal class BannerVisibilityCollector(
    private val scope: CoroutineScope,
    private val model: CouponsViewModel
) : FlowCollector<GroupedFlow<Long, BannerTimerData>> {

    override suspend fun emit(value: GroupedFlow<Long, BannerTimerData>) {
        // emit returns right after launching, so one banner's wait does not hold up the other
        // groups.
        scope.launch {
            val bannerId = value.key
            // The empty catch ends only this group's collection on an upstream error.
            value.catch {}.collectLatest { data ->
                // A view is logged once, after the banner has stayed visible for a second.
                if (data.isVisible) {
                    delay(1000L)
                    if (!model.bannerVisibilityTracker.contains(bannerId)) {
                        // If logging throws, the id is not added, so a later visible update tries
                        // again.
                        runCatching {
                            model.analyticsManager.logBannerViewEvent(bannerId, data.place)
                            model.bannerVisibilityTracker.add(bannerId)
                        }
                    }
                }
            }
        }
    }
}

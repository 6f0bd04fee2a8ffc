/*
 * Tracks visibility for one banner's grouped timer events, using the group key as the banner id.
 */
package ru.drarerex.home.ui.home

import com.hoc081098.flowext.GroupedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import ru.drarerex.core.model.entity.BannerTimerData

internal suspend fun HomeViewModel.collectBannerGroup(
    groupedFlow: GroupedFlow<Long, BannerTimerData>,
) {
    val bannerId = groupedFlow.key
    // Errors are ignored, and collectLatest cancels a pending one-second visibility wait when a
    // newer event for the same banner arrives.
    groupedFlow.catch { bannerFlowError(it) }
        .collectLatest { trackBannerVisibility(it, bannerId) }
}

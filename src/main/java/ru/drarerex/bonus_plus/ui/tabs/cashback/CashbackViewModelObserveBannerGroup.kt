/*
 * Passes each event of one banner group, with the group's key, to observeBannerTimer.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

import com.hoc081098.flowext.GroupedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import ru.drarerex.core.model.entity.BannerTimerData

internal suspend fun CashbackViewModel.observeBannerGroup(
    groupedFlow: GroupedFlow<Long, BannerTimerData>,
) {
    val bannerIdKey = groupedFlow.key

    // collectLatest cancels an unfinished observeBannerTimer delay when a newer event arrives, and
    // upstream errors end collection silently.
    groupedFlow.catch { }.collectLatest { bannerTimerData ->
        observeBannerTimer(
            bannerIdKey = bannerIdKey,
            data = bannerTimerData,
        )
    }
}

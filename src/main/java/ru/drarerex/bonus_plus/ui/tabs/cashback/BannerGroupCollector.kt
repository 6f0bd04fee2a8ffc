/*
 * Hands each grouped banner flow to the view model, observing each group in its own coroutine in
 * the given scope.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

import com.hoc081098.flowext.GroupedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.drarerex.core.model.entity.BannerTimerData

internal class BannerGroupCollector(
    private val scope: CoroutineScope,
    private val viewModel: CashbackViewModel,
) : FlowCollector<GroupedFlow<Long, BannerTimerData>> {
    override suspend fun emit(value: GroupedFlow<Long, BannerTimerData>) {
        // Launching instead of awaiting lets emit return immediately, ready for the next group.
        scope.launch {
            viewModel.observeBannerGroup(value)
        }
    }
}

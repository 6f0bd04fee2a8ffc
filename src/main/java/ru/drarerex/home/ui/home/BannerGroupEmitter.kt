/*
 * Starts each grouped banner stream in its own coroutine, handing it to the view model's group
 * collector.
 */
package ru.drarerex.home.ui.home

import com.hoc081098.flowext.GroupedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.drarerex.core.model.entity.BannerTimerData

internal class BannerGroupEmitter(
    private val scope: CoroutineScope,
    private val model: HomeViewModel,
) : FlowCollector<GroupedFlow<Long, BannerTimerData>> {

    override suspend fun emit(value: GroupedFlow<Long, BannerTimerData>) {
        // Launching rather than collecting inline lets emit return at once, so a group that never
        // completes does not hold up later groups.
        scope.launch { model.collectBannerGroup(value) }
    }
}

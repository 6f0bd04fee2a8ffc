package backend

import androidx.compose.ui.platform.AndroidUiDispatcher
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import kotlin.coroutines.ContinuationInterceptor

/**
 * Compose's AndroidUiDispatcher.Main lives as long as the sandbox, but Robolectric drops the main looper's
 * messages and frame callbacks between tests. The dispatcher still counts on those it had posted, and no
 * later composition in the sandbox would run its effects or get a frame. Each test starts with it knowing
 * that nothing is posted: its next dispatch posts again.
 */
class ComposeDispatchAgain : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        if (!(field("Main\$delegate").get(null) as Lazy<*>).isInitialized()) return
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]
        synchronized(field("lock").get(dispatcher)!!) {
            // what the ended tests' compositions queued is dropped; the shared snapshot-apply loop stays
            (field("toRunTrampolined").get(dispatcher) as MutableList<*>).retainAll { "GlobalSnapshotManager" in it.toString() }
            (field("toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
    }
}

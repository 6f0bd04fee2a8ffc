/*
 * Sends every coroutine block to DefaultScheduler with true as the second argument; dispatch and
 * dispatchYield differ only in the third argument, false versus true.
 */
package ecom.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.checkParallelism
import kotlinx.coroutines.internal.namedOrThis
import kotlin.coroutines.CoroutineContext

internal object IoDispatcher : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = DefaultScheduler.dispatchWithContext(block, true, false)
    override fun limitedParallelism(parallelism: Int, name: String?): CoroutineDispatcher {
        // checkParallelism rejects values below 1; at or above MAX_PARALLELISM this dispatcher
        // itself is returned, wrapped with the name only when one is given, and smaller values go
        // to the base class.
        parallelism.checkParallelism()
        return when {
            parallelism >= MAX_PARALLELISM -> namedOrThis(name)
            else -> super.limitedParallelism(parallelism, name)
        }
    }

    override fun toString(): String = "Dispatchers.IO"
    override fun dispatchYield(context: CoroutineContext, block: Runnable) = DefaultScheduler.dispatchWithContext(block, true, true)
}

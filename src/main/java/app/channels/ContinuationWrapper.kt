/*
 * Adapts a cancellable continuation that resumes with a ChannelResult to the Waiter interface.
 */
package app.channels

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.internal.Segment

internal class ContinuationWrapper<E>(
    cont: CancellableContinuationImpl<ChannelResult<@UnsafeVariance E>>
) : Waiter {
    @JvmField
    val continuation = cont
    override fun invokeOnCancellation(
        segment: Segment<*>,
        index: Int
    ) {
        // Cancellation registration for a segment slot goes straight to the wrapped continuation,
        // so its own cancellation handling covers that slot.
        continuation.invokeOnCancellation(segment, index)
    }
}

package app.channels

import aw.k3_2
import aw.p_2
import fw.b0_2

internal class ContinuationWrapper<E>(
    cont: p_2<ChannelResult<@UnsafeVariance E>>
) : k3_2 {
    @JvmField
    val continuation = cont
    /**
     * Passes the segment and index unchanged to the wrapped continuation.
     */
    override fun d(
        segment: b0_2<*>,
        index: Int
    ) {
        continuation.d(segment, index)
    }
}

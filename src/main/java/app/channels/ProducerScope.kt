package app.channels

import aw.p0_2

public interface ProducerScope<E> : p0_2, SendChannel<E> {
    /**
     * The target for sends; the scope itself is also a SendChannel.
     */
    public val channel: SendChannel<E>
}

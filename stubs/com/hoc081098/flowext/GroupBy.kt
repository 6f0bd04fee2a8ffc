// Stand-in for FlowExt (io.github.hoc081098:FlowExt, not served): GroupedFlow and Flow.groupBy, the
// members the code calls. Each key gets one group flow, emitted when its first element arrives.
package com.hoc081098.flowext

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.receiveAsFlow

interface GroupedFlow<K, T> : Flow<T> {
    val key: K
}

fun <T, K> Flow<T>.groupBy(keySelector: suspend (T) -> K): Flow<GroupedFlow<K, T>> = channelFlow {
    val groups = HashMap<K, Channel<T>>()
    try {
        collect { value ->
            val key = keySelector(value)
            val channel = groups[key] ?: Channel<T>(Channel.UNLIMITED).also { created ->
                groups[key] = created
                send(object : GroupedFlow<K, T>, Flow<T> by created.receiveAsFlow() {
                    override val key: K = key
                })
            }
            channel.send(value)
        }
    } finally {
        groups.values.forEach { it.close() }
    }
}
